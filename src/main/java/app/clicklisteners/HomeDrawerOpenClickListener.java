/*
 * Opens the home screen's navigation drawer when clicked, using the activity's drawerLayout.
 */
package app.clicklisteners;

import android.view.Gravity;
import android.view.View;

import com.selvivex.shortvideoapp.activity.HomeActivity;

public final class HomeDrawerOpenClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeDrawerOpenClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Gravity.LEFT is absolute, so the side does not flip in right-to-left layouts.
        activity.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
