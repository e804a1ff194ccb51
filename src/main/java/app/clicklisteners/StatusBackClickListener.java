/*
 * Click handler that sends a tap to the held status screen's onBackPressed, the same handling the
 * system back key triggers.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.StatusViewActivity;

public final class StatusBackClickListener implements View.OnClickListener {
    public final StatusViewActivity activity;

    public StatusBackClickListener(StatusViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
