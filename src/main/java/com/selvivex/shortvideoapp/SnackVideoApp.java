/*
 * Runs once when the process starts. It initializes the ad SDKs, keeps Firebase Analytics and
 * Crashlytics handles in public fields and sets up OneSignal notifications. It then computes
 * MYSECRET from the app's signing certificates, so code reading MYSECRET statically sees the
 * derived value only after onCreate has finished.
 */
package com.selvivex.shortvideoapp;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import androidx.appcompat.app.AppCompatDelegate;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SnackVideoApp extends Application {
    
    public FirebaseAnalytics mFirebaseAnalytics;


    public FirebaseCrashlytics firebaseCrashlytics;


    
    /**
     * Set during onCreate to the Base64 text of a certificate SHA digest, with every
     * non-alphanumeric character stripped.
     */
    public static String MYSECRET="";

        @Override
    public void onCreate() {
        super.onCreate();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);


        MobileAds.initialize(this, initializationStatus -> { });
        AudienceNetworkAds.initialize(this);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Obtain the Firebase Crashlytics instance.
        firebaseCrashlytics = FirebaseCrashlytics.getInstance();

        OneSignal.Builder builder = OneSignal.startInit(this);
        // Notifications that arrive while the app is in the foreground are shown as system
        // notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();
        // Derive MYSECRET from the SHA hash of the app's signing certificate
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.selvivex.shortvideoapp",
                    PackageManager.GET_SIGNATURES);
            // Each signature overwrites MYSECRET, so when there are several signatures the last
            // one's value is kept.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String something = Base64.encodeToString(md.digest(), Base64.NO_WRAP);
                // The regex removes the +, / and = characters that Base64 can produce, leaving
                // only letters and digits.
                MYSECRET = something.replaceAll("[^a-zA-Z0-9]", "");
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
        }




    }

}
