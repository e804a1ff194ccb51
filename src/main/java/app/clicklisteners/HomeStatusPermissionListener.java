/*
 * Click handler that closes the home drawer only if it is open at the start edge, then asks for
 * external storage read and write permission.
 */
package app.clicklisteners;

import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.selvivex.shortvideoapp.activity.HomeActivity;

public final class HomeStatusPermissionListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeStatusPermissionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
            activity.drawerLayout.closeDrawers();
        }

        // Request code 100 comes back with the result in the activity's
        // onRequestPermissionsResult, where it can be matched.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
    }
}
