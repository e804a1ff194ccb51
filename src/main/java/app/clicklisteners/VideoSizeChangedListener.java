/*
 * Media player callback that, on each video size change, attaches the held controller to the
 * screen's video view and anchors it there; the reported width and height are ignored.
 */
package app.clicklisteners;

import android.media.MediaPlayer;
import android.widget.MediaController;

import com.selvivex.shortvideoapp.activity.VideoViewActivity;

public final class VideoSizeChangedListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final VideoViewActivity activity;

    public final MediaController controller;

    public VideoSizeChangedListener(VideoViewActivity activity, MediaController mediaController) {
        this.activity = activity;
        this.controller = mediaController;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int i, int i2) {
        // Runs on every size change, so the controller is set and anchored again each time rather
        // than once.
        activity.videoView.setMediaController(controller);
        controller.setAnchorView(activity.videoView);
    }
}
