/*
 * Click handler that sends a tap to the held creation screen's onBackPressed, the same handling
 * the system back key triggers.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.CreationActivity;

public final class CreationBackClickListener implements View.OnClickListener {
    public final CreationActivity activity;

    public CreationBackClickListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
