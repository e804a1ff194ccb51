package com.selvivex.shortvideoapp.moreutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the user to rate the app; "Rate now" opens the app's store page. When finishActivity is
 * true the activity is closed once the user has answered either way.
 */
public class RateDialog {
    public final Activity activity;
    public final boolean finishActivity;

    public RateDialog(Activity activity, boolean finishActivity) {
        this.activity = activity;
        this.finishActivity = finishActivity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("Rate us")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate now", (dialog, which) -> {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(SnakeUtils.PLAY_STORE_URL + activity.getPackageName())));
                    if (finishActivity) {
                        activity.finish();
                    }
                })
                .setNegativeButton("Later", (dialog, which) -> {
                    if (finishActivity) {
                        activity.finish();
                    }
                })
                .show();
    }
}
