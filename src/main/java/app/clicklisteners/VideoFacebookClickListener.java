/*
 * Forwards a click on the video screen to VideoViewActivity.onClickFacebook, holding only the
 * activity and adding no logic of its own.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.VideoViewActivity;

public final class VideoFacebookClickListener implements View.OnClickListener {
    public final VideoViewActivity videoActivity;

    public VideoFacebookClickListener(VideoViewActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public final void onClick(View v) {
        videoActivity.onClickFacebook();
    }
}
