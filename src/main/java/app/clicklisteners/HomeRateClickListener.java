/*
 * Closes the home drawers and then shows a RateDialog built with the activity and false, so the
 * dialog does not appear over an open drawer.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.moreutils.RateDialog;

public final class HomeRateClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeRateClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.drawerLayout.closeDrawers();
        new RateDialog(activity, false).show();
    }
}
