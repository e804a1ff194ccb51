/*
 * Click handler that sends a tap to the held exit screen's onBackPressed, the same handling the
 * system back key triggers.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.Exit_Activity;

public final class ExitBackClickListener implements View.OnClickListener {
    public final Exit_Activity activity;

    public ExitBackClickListener(Exit_Activity exit_activity) {
        this.activity = exit_activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
