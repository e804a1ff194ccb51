/*
 * Asks for external storage read and write permissions from the home screen, first closing the
 * navigation drawer if it is open.
 */
package app.clicklisteners;

import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.selvivex.shortvideoapp.activity.HomeActivity;

public final class HomePermissionClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomePermissionClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
            activity.drawerLayout.closeDrawers();
        }
        // Code 200 identifies this request when the answer reaches the activity's
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 200);
    }
}
