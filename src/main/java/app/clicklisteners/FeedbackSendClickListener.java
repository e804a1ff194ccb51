/*
 * Send button handler that calls sendFeedback on its activity for each click.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.FeedbackActivity;

public final class FeedbackSendClickListener implements View.OnClickListener {
    public final FeedbackActivity activity;

    public FeedbackSendClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.sendFeedback();
    }
}
