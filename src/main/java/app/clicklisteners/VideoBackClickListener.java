/*
 * Sends a click on the video screen's back control to VideoViewActivity.onBackPressed, giving it
 * the same handling as the system back key.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.VideoViewActivity;

public final class VideoBackClickListener implements View.OnClickListener {
    public final VideoViewActivity videoActivity;

    public VideoBackClickListener(VideoViewActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public final void onClick(View v) {
        videoActivity.onBackPressed();
    }
}
