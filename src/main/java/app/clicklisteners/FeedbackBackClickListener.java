/*
 * Click handler that sends a tap to the held feedback screen's onBackPressed, the same handling
 * the system back key triggers.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.FeedbackActivity;

public final class FeedbackBackClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackBackClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
