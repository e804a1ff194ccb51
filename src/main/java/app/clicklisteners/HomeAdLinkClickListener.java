/*
 * Click handler that opens the URL of the chosen ad, taken from HomeActivity's static ad list at
 * the activity's random index, in whatever app handles a view intent.
 */
package app.clicklisteners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvivex.shortvideoapp.activity.HomeActivity;

import java.util.Objects;

public final class HomeAdLinkClickListener implements View.OnClickListener {
    public final HomeActivity activity;

   public HomeAdLinkClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);

        // An empty list or out-of-range index throws here and is only printed; for example, with
        // three ads and random 2, the third ad's URL opens.
        try {
            String url = HomeActivity.adsList.get(activity.random).getAds_url();
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
