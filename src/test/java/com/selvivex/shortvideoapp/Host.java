/*
 * Connects the app under test to the local backend. start launches the backend from stubs/backend
 * once per JVM. On every call it points the app's static base URLs at the backend and registers
 * DeviceVideosProvider under the "media" authority over the given folder. idleUntil is the polling
 * wait the tests use.
 */
package com.selvivex.shortvideoapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.selvivex.shortvideoapp.RestThings.VideoStatusClient;
import com.selvivex.shortvideoapp.backend.Backend;
import com.selvivex.shortvideoapp.backend.DeviceVideosProvider;
import com.selvivex.shortvideoapp.custom_ads.nativead.NativeClient;
import java.io.File;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** The rest of the host's part: backend stand-in, the app's base URLs, the MediaStore stand-in. */
public final class Host {
    public static Backend backend;

    public static void start(File deviceVideos) throws Exception {
        // Kept across tests, so only the first call starts the server.
        if (backend == null) {
            backend = Backend.start(new File("stubs/backend"));
        }
        // Set on each call, so every test gets its own folder and a freshly registered provider.
        VideoStatusClient.BASE_URLSTATUS = backend.videoStatusBase();
        NativeClient.BASE_URLNATIVE = backend.adsBase();
        DeviceVideosProvider.folder = deviceVideos;
        Robolectric.setupContentProvider(DeviceVideosProvider.class, "media");
    }

    /** Idles the main looper until the condition holds or the deadline passes. */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        // Each pass idles the main looper and sleeps 10 ms so work from other threads can post
        // back. For example, a 10000 ms timeout gives up after about 10 s.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A final idle and check, so a condition that became true at the deadline still counts.
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }
}
