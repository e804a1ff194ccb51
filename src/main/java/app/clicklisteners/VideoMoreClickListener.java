/*
 * Click handler that forwards a tap to the held video screen's onClickMore, so what follows is
 * decided in the activity itself.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.VideoViewActivity;

public final class VideoMoreClickListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public VideoMoreClickListener(VideoViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onClickMore();
    }
}
