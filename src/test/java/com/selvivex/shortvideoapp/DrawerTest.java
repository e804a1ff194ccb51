/*
 * Tests the drawer and hot-apps entries of HomeActivity under Robolectric. Hot apps starts
 * HotAppsActivity: a Timer advances its pager of three house ads, its three-column grid opens each
 * ad's URL, and offline the tap only shows a toast. The drawer test opens the drawer by stepping
 * the clock and drawing frames. It then follows rate, share and feedback through their dialogs and
 * started intents, and checks FeedbackActivity's empty and padded input.
 */
package com.selvivex.shortvideoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.selvivex.shortvideoapp.activity.FeedbackActivity;
import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.custom_ads.HotAppsActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Hot apps and the drawer items. */
public class DrawerTest extends AppTestBase {
    @Test
    public void hotAppsShowAdsInAdvancingPagerAndGridThatOpenTheirUrls() throws Exception {
        HomeActivity home = startHome();
        home.hotapp.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(HotAppsActivity.class.getName(), started.getComponent().getClassName());
        // The controller is kept so the finally block can run pause, stop and destroy even when an
        // assertion fails. After that the pager must stop advancing.
        ActivityController<HotAppsActivity> controller = Robolectric.buildActivity(HotAppsActivity.class, started).setup();
        HotAppsActivity hot = controller.get();
        try {
            ViewPager pager = hot.findViewById(R.id.viewpager);
            assertEquals(3, pager.getAdapter().getCount());
            assertEquals(3, hot.rv.getAdapter().getItemCount());
            assertEquals(3, ((GridLayoutManager) hot.rv.getLayoutManager()).getSpanCount());
            // the Timer ticks on its own thread (after 0.5 s, then every 2 s), wrapping after the last page
            assertTrue(Host.idleUntil(() -> pager.getCurrentItem() == 1, 5000));
            assertTrue(Host.idleUntil(() -> pager.getCurrentItem() == 2, 5000));
            // t2 marks the arrival on page 2. The wrap back to 0 must then take about one 2 s
            // period; the 1900 ms bound leaves timing slack. This shows the wrap is a regular tick
            // and not an immediate jump.
            long t2 = System.currentTimeMillis();
            assertTrue(Host.idleUntil(() -> pager.getCurrentItem() == 0, 5000));
            assertTrue(System.currentTimeMillis() - t2 >= 1900);

            // Grid cell 1 must open adsList entry 1, so the grid keeps the list's order.
            RecyclerView.ViewHolder cell = hot.rv.findViewHolderForAdapterPosition(1);
            cell.itemView.performClick();
            // The intent is recorded on the application, not the activity. Android requires
            // NEW_TASK when starting an activity from a non-activity context, which the flag check
            // below confirms.
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(HomeActivity.adsList.get(1).getAds_url(), view.getDataString());
            assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

            hot.drawerbtn.performClick();
            assertTrue(hot.isFinishing());
        } finally {
            controller.pause().stop().destroy();
        }
        ViewPager pager = hot.findViewById(R.id.viewpager);
        // The page is read after destroy. No change within 4.5 s, which is more than two 2 s
        // periods, means the timer stopped. idleUntil then returns false.
        int page = pager.getCurrentItem();
        assertFalse(Host.idleUntil(() -> pager.getCurrentItem() != page, 4500)); // closed: the pager stops

    }

    @Test
    public void hotAppsOfflineToastsInstead() throws Exception {
        HomeActivity home = startHome();
        // Going offline after home has loaded means only the tap sees the missing connection.
        setOnline(false);
        home.hotapp.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerOpensAndOffersRateShareAndFeedback() throws Exception {
        HomeActivity home = startHome();
        home.drawer_open.performClick();
        View decor = home.getWindow().getDecorView();
        // A bitmap-backed canvas the size of the decor view gives each draw() call somewhere to
        // render.
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) { // Robolectric draws no frames, and the drawer slides in while drawn
            // Thirty steps of 16 ms advance about 480 ms of clock, each followed by a draw, which
            // lets the slide animation finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(frame);
        }
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.START));

        home.rateus.performClick();
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the positive button posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the ending is checked, so the store host may vary, but the id must be this app's
        // package.
        assertTrue(store.getDataString().endsWith("details?id=" + app.getPackageName()));

        home.shareapp.performClick();
        // Share goes through a chooser whose wrapped EXTRA_INTENT holds the send intent with the
        // store link.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));

        home.feedback.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        feedback.findViewById(R.id.btn_send).performClick();
        assertEquals("Please enter feedback", ShadowToast.getTextOfLatestToast());
        // With empty input the button only shows a toast and starts nothing.
        assertNull(shadowOf(feedback).getNextStartedActivity());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("  Nice app  ");
        feedback.findViewById(R.id.btn_send).performClick();
        // The started intent wraps the mail intent in EXTRA_INTENT.
        Intent mail = shadowOf(feedback).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // Surrounding spaces are trimmed from the text before it is sent.
        assertEquals("Nice app", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
