/*
 * Click handler that calls finishAffinity on the held exit screen, finishing it and every activity
 * below it in the task sharing its affinity.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.Exit_Activity;

public final class ExitAffinityClickListener implements View.OnClickListener {
    public final Exit_Activity activity;

    public ExitAffinityClickListener(Exit_Activity exit_activity) {
        this.activity = exit_activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finishAffinity();
    }
}
