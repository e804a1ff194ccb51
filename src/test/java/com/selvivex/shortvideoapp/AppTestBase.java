/*
 * Base for Robolectric tests. Before each test it copies two sample clips into a fresh Camera
 * folder and starts the host over that folder. Subclasses then use the helpers to switch the
 * network, grant storage permissions and open the home screen.
 */
package com.selvivex.shortvideoapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.selvivex.shortvideoapp.activity.HomeActivity;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Starts the host's part for each test: backend stand-in, base URLs, MediaStore over a temp folder. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Each test gets its own folder, deleted afterwards, so copied clips never carry over between
     * tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    public Application app;
    public File deviceVideos;

    @Before
    public void startHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        deviceVideos = tmp.newFolder("Camera");
        for (String name : new String[] {"clip1.mp4", "clip2.mp4"}) {
            // The source clips must exist under stubs/backend/media relative to the working
            // directory; REPLACE_EXISTING keeps an existing target from causing a failure.
            Files.copy(new File("stubs/backend/media", name).toPath(), new File(deviceVideos, name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        // Started only after both clips are in place in the folder.
        Host.start(deviceVideos);
    }

    public void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline means no active network at all, which Utilities.isNetworkAvailable reads as
        // false; online is a connected Wi-Fi network.
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    public void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The home screen as the launcher starts it, idled until the feed's first page and the ads are in. */
    public HomeActivity startHome() throws Exception {
        // These lists are static and outlive each test, so they are cleared first; otherwise the
        // wait below would pass at once on the previous test's data.
        HomeActivity.updatelistiem.clear();
        HomeActivity.adsList.clear();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // The result of the wait is ignored; on timeout the activity is still returned, possibly
        // with empty lists.
        Host.idleUntil(() -> !HomeActivity.updatelistiem.isEmpty() && !HomeActivity.adsList.isEmpty(), 20000);
        return controller.get();
    }
}
