/*
 * Long-click listener that forwards the press, with the view holder it was built for, to the
 * timeline adapter's onMediaLongClick.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.AllVideosActivity;
import com.selvivex.shortvideoapp.gallery.ViewHolderVideos;

public final class TimelineLongClickListener implements View.OnLongClickListener {
    public final AllVideosActivity.TimelineAdapter adapter;

    public final ViewHolderVideos.TimelineMediaViewHolder holder;

    public TimelineLongClickListener(AllVideosActivity.TimelineAdapter adapter, ViewHolderVideos.TimelineMediaViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onMediaLongClick(this.holder, view);
        // Returning true consumes the long click, so no ordinary click is also performed when the
        // finger lifts.
        return true;
    }
}
