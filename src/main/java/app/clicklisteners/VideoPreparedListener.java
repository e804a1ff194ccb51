/*
 * Once the MediaPlayer is prepared, registers a VideoSizeChangedListener built from the activity
 * and media controller, so size-change handling starts only after preparation.
 */
package app.clicklisteners;

import android.media.MediaPlayer;
import android.widget.MediaController;

import com.selvivex.shortvideoapp.activity.VideoViewActivity;

import java.util.Objects;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoViewActivity videoActivity;
    public final MediaController controller;

    public VideoPreparedListener(VideoViewActivity videoActivity, MediaController controller) {
        this.videoActivity = videoActivity;
        this.controller = controller;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Throws NullPointerException here if the listener was built without an activity, before
        // the size listener is attached.
        Objects.requireNonNull(videoActivity);
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener(videoActivity, controller));
    }
}
