package app.clicklisteners;

import android.view.Gravity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.selvivex.shortvideoapp.activity.HomeActivity;

/**
 * Asks for both storage permissions from the home screen, after first checking and updating the
 * drawer.
 */
public final class HomeStoragePermissionListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeStoragePermissionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
            activity.drawerLayout.closeDrawers();
        }

        // The trailing 110 differs from the 100 in HomeStatusPermissionListener; keep the
        // two distinct if results are told apart by it.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 110);
    }
}
