/*
 * Hides the activity's pause button with GONE, which also frees its layout space; as a Runnable it
 * acts whenever the code holding it runs it.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.FullVideoCreationActivity;

public final class HidePauseButtonRunnable implements Runnable {
    public final FullVideoCreationActivity activity;

    public HidePauseButtonRunnable(FullVideoCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.pauseBtn.setVisibility(View.GONE);
    }
}
