/*
 * Click handler for the ad dialog's install button: it opens the URL of the ad at the status
 * screen's random index in HomeActivity's static list, then dismisses the dialog.
 */
package app.clicklisteners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.activity.StatusViewActivity;

import java.util.Objects;

public final class StatusAdLinkClickListener implements View.OnClickListener {
    public final StatusViewActivity activity;

    public StatusAdLinkClickListener(StatusViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);

        // Any exception, such as an index outside the list or no app for the view intent, is only
        // printed and leaves the dialog open, since dismissal comes after startActivity.
        try {
            String url = HomeActivity.adsList.get(activity.random).getAds_url();
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            if (!activity.isFinishing()) {
                activity.dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
