/*
 * Click handler for the ad dialog's media image: it opens the same ad URL as the install button,
 * chosen by the status screen's random index, then dismisses the dialog.
 */
package app.clicklisteners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.activity.StatusViewActivity;

import java.util.Objects;

public final class StatusAdOpenListener implements View.OnClickListener {
    public final StatusViewActivity activity;

    public StatusAdOpenListener(StatusViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(activity);

        // If lookup or startActivity throws, the exception is printed and the dismiss below is
        // skipped, so the dialog stays on screen.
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
