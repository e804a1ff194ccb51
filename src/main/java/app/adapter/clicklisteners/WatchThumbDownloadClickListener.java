/*
 * Starts a thumbnail download for one video row by calling the adapter's downloadThumb with the
 * item's id and thumbnail, the row holder and true; WatchThumbSaveClickListener makes the same
 * call with false.
 */
package app.adapter.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.adapter.Watch_Videos_Adapter;
import com.selvivex.shortvideoapp.model.VideoList_Model;

public final class WatchThumbDownloadClickListener implements View.OnClickListener {
    /**
     * Only used to reach the adapter; itemHolder is the holder passed on to downloadThumb.
     */
    public final Watch_Videos_Adapter.CustomViewHolder holder;
    public final VideoList_Model.Datas.Datass item;
    public final Watch_Videos_Adapter.CustomViewHolder itemHolder;

    public WatchThumbDownloadClickListener(Watch_Videos_Adapter.CustomViewHolder holder,
                                          VideoList_Model.Datas.Datass item,
                                          Watch_Videos_Adapter.CustomViewHolder itemHolder) {
        this.holder = holder;
        this.item = item;
        this.itemHolder = itemHolder;
    }

    @Override
    public final void onClick(View v) {
        holder.adapter.downloadThumb(item.getId(), item.getVideo_thumb(), itemHolder, true);
    }
}
