package com.selvivex.shortvideoapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;

/**
 * The host's part before SnackVideoApp runs (tests and the start, via robolectric.properties):
 * the package's signing certificate, as an installed APK carries one, and the VM named as
 * Android's runtime names itself, so Retrofit calls back on the main thread.
 */
public class HostApp extends SnackVideoApp {
    public static final String CERT_HEX = "3082010a0282010100c0ffee";

    static {
        System.setProperty("java.vm.name", "Dalvik");
    }

    @Override
    public void onCreate() {
        PackageInfo info = shadowOf(getPackageManager()).getInternalMutablePackageInfo(getPackageName());
        info.signatures = new Signature[] {new Signature(CERT_HEX)};
        super.onCreate();
    }
}
