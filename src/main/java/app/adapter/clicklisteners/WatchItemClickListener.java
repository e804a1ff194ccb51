/*
 * Forwards a row click to the adapter's OnItemClickListener callback, supplying the position and
 * item captured at bind time together with the clicked view.
 */
package app.adapter.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.adapter.Watch_Videos_Adapter;
import com.selvivex.shortvideoapp.model.VideoList_Model;

public final class WatchItemClickListener implements View.OnClickListener {
    public final Watch_Videos_Adapter.OnItemClickListener listener;
    public final int position;
    public final VideoList_Model.Datas.Datass item;

    public WatchItemClickListener(Watch_Videos_Adapter.OnItemClickListener listener, int position, VideoList_Model.Datas.Datass item) {
        this.listener = listener;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // A null listener makes this throw NullPointerException at click time.
        listener.onItemClick(position, item, v);
    }
}
