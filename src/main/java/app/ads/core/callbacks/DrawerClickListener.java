/*
 * Click handler that forwards every click to the back handling of the HotAppsActivity it holds.
 */
package app.ads.core.callbacks;

import android.view.View;

import com.selvivex.shortvideoapp.custom_ads.HotAppsActivity;

/**
 * The top button of the hot-apps screen goes back.
 */
public final class DrawerClickListener implements View.OnClickListener {
    public final HotAppsActivity activity;

    public DrawerClickListener(HotAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Runs the activity's own back logic, just as the system back key would.
        this.activity.onBackPressed();
    }
}
