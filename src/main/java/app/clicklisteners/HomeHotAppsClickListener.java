/*
 * Click handler that opens the hot-apps screen only when a network connection is reported, closing
 * the home drawer after starting it; offline it shows a short toast instead.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.custom_ads.HotAppsActivity;
import com.selvivex.shortvideoapp.moreutils.Utilities;

import java.util.Objects;

public final class HomeHotAppsClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeHotAppsClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Fails at once with NullPointerException if no activity was given, before the network
        // check uses it as a Context.
        Objects.requireNonNull(activity);

        if (Utilities.isNetworkAvailable(activity)) {
            activity.startActivity(new Intent(activity, HotAppsActivity.class));
            activity.drawerLayout.closeDrawers();
        } else {
            // When offline, the drawer is not touched.
            Toast.makeText(activity, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }
}
