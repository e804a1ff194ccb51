package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.HomeActivity;

/**
 * Same flow as HomeStoragePermissionListener, but with its own request code.
 */
public final class HomeStorageRetryPermissionListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeStorageRetryPermissionListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity activity = this.activity;

        if (activity.drawerLayout.l(8388611)) {
            activity.drawerLayout.c(false);
        }

        // The 100 here differs from the 110 in HomeStoragePermissionListener; keep the two
        // distinct if results are told apart by it.
        b.i.e.a_2.e(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 100);
    }
}
