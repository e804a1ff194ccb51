/*
 * Reads string values from the private preferences file gallery_session.
 */
package com.selvivex.shortvideoapp.gallery;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefSession {
    private final SharedPreferences sharedPreferences;

    public SharedPrefSession(Context context) {
        sharedPreferences = context.getSharedPreferences("gallery_session", Context.MODE_PRIVATE);
    }

    public String getKeyPassword(String key) {
        // A key that was never stored gives an empty string rather than null.
        return sharedPreferences.getString(key, "");
    }
}
