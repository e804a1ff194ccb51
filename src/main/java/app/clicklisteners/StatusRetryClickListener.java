/*
 * Click handler that closes the held dialog, asks the status screen to fetch its video list for
 * the current category id, then clears the screen's isLoading flag.
 */
package app.clicklisteners;

import android.app.Dialog;
import android.view.View;

import com.selvivex.shortvideoapp.activity.StatusViewActivity;

import java.util.Objects;

public final class StatusRetryClickListener implements View.OnClickListener {
    public final StatusViewActivity activity;

    public final Dialog dialog;

    public StatusRetryClickListener(StatusViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        dialog.dismiss();
        activity.fetchVideoList(activity.cat_id);
        // Cleared only after fetchVideoList returns, so any value that call leaves in isLoading is
        // overwritten with false.
        activity.isLoading = false;
    }
}
