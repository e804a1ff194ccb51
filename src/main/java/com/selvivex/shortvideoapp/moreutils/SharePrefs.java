/*
 * A lazily created, process-wide holder of the snack_video_prefs preferences. Callers get it
 * through getInstance and store booleans with putBoolean.
 */
package com.selvivex.shortvideoapp.moreutils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefs {
    public static final String ISLIKED = "isLiked";
    private static SharePrefs instance;
    private final SharedPreferences sharedPreferences;

    private SharePrefs(Context context) {
        sharedPreferences = context.getSharedPreferences("snack_video_prefs", Context.MODE_PRIVATE);
    }

    public static SharePrefs getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton does not hold the activity that
            // first asked for it.
            instance = new SharePrefs(context.getApplicationContext());
        }
        return instance;
    }

    public void putBoolean(String key, boolean value) {
        // apply changes the value in memory at once and writes it to disk in the background.
        sharedPreferences.edit().putBoolean(key, value).apply();
    }
}
