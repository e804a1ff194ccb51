/*
 * Shared single instance of the video list adapter's item-click callback; its handler takes no
 * action on the position, item or view it receives.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.adapter.Watch_Videos_Adapter;
import com.selvivex.shortvideoapp.model.VideoList_Model;

public final class WatchVideoItemClickListener implements Watch_Videos_Adapter.OnItemClickListener {
    public static final WatchVideoItemClickListener instance = new WatchVideoItemClickListener();

    @Override
    public final void onItemClick(int position, VideoList_Model.Datas.Datass datass, View view) {
    }
}
