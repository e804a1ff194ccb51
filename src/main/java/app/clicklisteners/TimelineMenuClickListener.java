/*
 * Click handler that asks the timeline adapter to show a popup menu, anchored on the tapped view,
 * for the item it was built with.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.AllVideosActivity;
import com.selvivex.shortvideoapp.interfaces.TimelineItem;

public final class TimelineMenuClickListener implements View.OnClickListener {
    public final AllVideosActivity.TimelineAdapter adapter;

    public final TimelineItem item;

    /**
     * Fixed when the listener is created and not re-read at click time, so the menu always gets
     * that original index.
     */
    public final int position;

    public TimelineMenuClickListener(AllVideosActivity.TimelineAdapter adapter, TimelineItem timelineItem, int i) {
        this.adapter = adapter;
        this.item = timelineItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.showPopupMenu(view, this.item, this.position);
    }
}
