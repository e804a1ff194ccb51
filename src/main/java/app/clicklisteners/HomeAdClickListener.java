/*
 * Opens the address of one ad from HomeActivity's static adsList in a viewing app, then closes the
 * ad dialog if the activity is still alive.
 */
package app.clicklisteners;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvivex.shortvideoapp.activity.HomeActivity;

import java.util.Objects;

public final class HomeAdClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int position;
    public final AlertDialog dialog;

    public HomeAdClickListener(HomeActivity activity, int position, AlertDialog dialog) {
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        // Any failure, such as an index outside adsList or no app able to open the Uri, is caught
        // and printed; dismiss is skipped then, so the dialog stays up.
        try {
            Uri uri = Uri.parse(HomeActivity.adsList.get(position).getAds_url());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            if (!activity.isFinishing()) {
                dialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
