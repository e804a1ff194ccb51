/*
 * Click handler that closes the held alert dialog, skipping the dismissal once the home activity
 * has begun finishing.
 */
package app.clicklisteners;

import android.app.AlertDialog;
import android.view.View;

import com.selvivex.shortvideoapp.activity.HomeActivity;

public final class HomeDismissDialogClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public final AlertDialog dialog;

    public HomeDismissDialogClickListener(HomeActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.isFinishing()) {
            dialog.dismiss();
        }

    }
}
