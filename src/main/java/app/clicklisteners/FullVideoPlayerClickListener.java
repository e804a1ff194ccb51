/*
 * Click handler that forwards a tap on the video player to the held screen's onClickVideoPlayer,
 * so what the tap does is decided in the activity itself.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.FullVideoCreationActivity;

public final class FullVideoPlayerClickListener implements View.OnClickListener {
    public final FullVideoCreationActivity activity;

    public FullVideoPlayerClickListener(FullVideoCreationActivity fullVideoCreationActivity) {
        this.activity = fullVideoCreationActivity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onClickVideoPlayer();
    }
}
