/*
 * Click handler that dismisses whatever dialog the status screen's dialog field holds at click
 * time, skipped once that screen is finishing.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.StatusViewActivity;

public final class StatusAdCloseClickListener implements View.OnClickListener {
    public final StatusViewActivity activity;

    public StatusAdCloseClickListener(StatusViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.isFinishing()) {
            activity.dialog.dismiss();
        }

    }
}
