/*
 * Click handler that forwards a tap to the held video screen's onClickInstagram, so the sharing
 * steps are decided in the activity itself.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.VideoViewActivity;

public final class VideoInstagramClickListener implements View.OnClickListener {
    public final VideoViewActivity activity;

    public VideoInstagramClickListener(VideoViewActivity videoViewActivity) {
        this.activity = videoViewActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onClickInstagram();
    }
}
