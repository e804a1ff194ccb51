/*
 * Routes a click on the full-screen creation screen's back control to the activity's
 * onBackPressed, so it follows the same handling as the system back key.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.FullVideoCreationActivity;

public final class FullBackClickListener implements View.OnClickListener {
    public final FullVideoCreationActivity activity;

    public FullBackClickListener(FullVideoCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
