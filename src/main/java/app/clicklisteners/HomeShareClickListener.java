/*
 * Builds a plain-text send intent and lets the user pick the target from a chooser. Its body is a
 * fixed invitation line plus the store URL with this package name appended.
 */
package app.clicklisteners;

import android.content.Intent;
import android.view.View;

import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.moreutils.SnakeUtils;

/**
 * Closes the drawer and shares the app's store link through the chooser.
 */
public final class HomeShareClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public HomeShareClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Closed first so the drawer is not left open when the user comes back from the share
        // target.
        activity.drawerLayout.closeDrawers();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // For package a.b the body ends with two line breaks and then the store URL followed by
        // a.b.
        intent.putExtra(Intent.EXTRA_TEXT, "Get more videos from this app, Install Now\n\n" + SnakeUtils.PLAY_STORE_URL + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
