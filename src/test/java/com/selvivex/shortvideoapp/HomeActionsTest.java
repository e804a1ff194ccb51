/*
 * Tests HomeActivity's offer dialogs, its exit flow and storage refusals. assertOpensShownAd
 * checks a house-ad dialog by matching its shown name and the opened URL to one adsList entry.
 * answerStorage drives a permission request through Robolectric's result path. It takes the prompt
 * intent the button started, returns names and results for it, and hands back whatever the
 * activity started next.
 */
package com.selvivex.shortvideoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import com.selvivex.shortvideoapp.activity.Exit_Activity;
import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.activity.StatusViewActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Offers, exit, and a storage permission refused for good. */
public class HomeActionsTest extends AppTestBase {
    /**
     * Both permissions, in the order the results arrays answer them.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The dialog shows one house ad; clicking view {@code id} opens that ad's URL and dismisses it. */
    private void assertOpensShownAd(Dialog dialog, int id) {
        assertTrue(dialog.isShowing());
        String name = ((TextView) dialog.findViewById(R.id.ads_name)).getText().toString();
        dialog.findViewById(id).performClick();
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Name and URL must come from the same entry, so a dialog showing one ad cannot open
        // another.
        assertTrue(HomeActivity.adsList.stream().anyMatch(
                a -> a.getAds_name().equals(name) && a.getAds_url().equals(view.getDataString())));
        assertFalse(dialog.isShowing());
    }

    /** Taps a storage button and answers the permission prompt it raises, through the activity's result path. */
    private Intent answerStorage(HomeActivity home, int button, int result) {
        home.findViewById(button).performClick();
        // The request is itself recorded as a started activity, so it is taken off the queue
        // first.
        Intent prompt = shadowOf(home).getNextStartedActivity();
        // The extras use the platform's request-permissions keys, so the result reaches the
        // activity's permission callback.
        shadowOf(home).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result, result}));
        // Returns null when the answer started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void offersFromHomeDrawerCardAndStatusScreenOpenTheAdUrl() throws Exception {
        HomeActivity home = startHome();
        home.iv_offers.performClick();
        assertOpensShownAd(ShadowDialog.getLatestDialog(), R.id.installbtn);
        home.iv_offers.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Closing dismisses the dialog, and no URL is opened.
        dialog.findViewById(R.id.closead).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        home.ad_lay_setting.performClick();
        Intent card = shadowOf(home).getNextStartedActivity();
        // The settings card opens the ad at index home.random.
        assertEquals(HomeActivity.adsList.get(home.random).getAds_url(), card.getDataString());

        grantStorage();
        ActivityController<StatusViewActivity> status = Robolectric.buildActivity(StatusViewActivity.class,
                answerStorage(home, R.id.iv_status, PackageManager.PERMISSION_GRANTED)).setup();
        try {
            status.get().ads.performClick();
            assertOpensShownAd(ShadowDialog.getLatestDialog(), R.id.ads_media);
        } finally {
            status.pause().stop().destroy();
        }
    }

    @Test
    public void backShowsLoadingThenExitScreenWhoseButtonsExitOrReturn() throws Exception {
        HomeActivity home = startHome();
        // Back first shows a loading dialog and starts nothing.
        home.onBackPressed();
        assertTrue(home.loaddialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
        // After 2 s of looper time the dialog is gone and Exit_Activity has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(home.loaddialog.isShowing());
        Intent exitIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(Exit_Activity.class.getName(), exitIntent.getComponent().getClassName());

        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class, exitIntent).setup().get();
        exit.findViewById(R.id.btn_exit).performClick();
        assertTrue(exit.isFinishing());
        // A second instance built from the same intent tests the back button on its own.
        Exit_Activity back = Robolectric.buildActivity(Exit_Activity.class, exitIntent).setup().get();
        back.findViewById(R.id.btn_back).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void storageRefusedForGoodOpensAppSettingsButAskableRefusalDoesNot() throws Exception {
        HomeActivity home = startHome();
        shadowOf(app).denyPermissions(STORAGE);
        int[] buttons = {R.id.iv_status, R.id.iv_all_videos, R.id.device_videos}; // codes 100, 110, 200
        for (int button : buttons) {
            // With no rationale to show, a denial opens the app's details settings for this
            // package.
            Intent settings = answerStorage(home, button, PackageManager.PERMISSION_DENIED);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals("package:" + app.getPackageName(), settings.getDataString());
        }
        // Once a rationale should be shown, a refusal can be asked again, so nothing is started.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        for (int button : buttons) {
            assertNull(answerStorage(home, button, PackageManager.PERMISSION_DENIED));
        }
    }
}
