/*
 * Runnable that hides the held full-video screen's play button when run, for example when posted
 * to a view; GONE also frees the layout space the button took.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.FullVideoCreationActivity;

public final class FullVideoHidePlayRunnable implements Runnable {
    public final FullVideoCreationActivity activity;

    public FullVideoHidePlayRunnable(FullVideoCreationActivity fullVideoCreationActivity) {
        this.activity = fullVideoCreationActivity;
    }

    @Override
    public final void run() {
        this.activity.playBtn.setVisibility(View.GONE);
    }
}
