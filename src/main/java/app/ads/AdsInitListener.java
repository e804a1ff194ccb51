/*
 * Shared callback for ads SDK start-up; the single static instance can be passed wherever this
 * callback is needed, and its completion handler does not inspect the status it is given.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.selvivex.shortvideoapp.SnackVideoApp;

public final class AdsInitListener implements OnInitializationCompleteListener{
    public static final AdsInitListener instance = new AdsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        String temp = SnackVideoApp.MYSECRET;
    }
}
