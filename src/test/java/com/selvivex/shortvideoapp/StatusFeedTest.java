/*
 * Tests the status feed, StatusViewActivity, which shows one video row per screen height under a
 * horizontal strip of category chips and loads more rows from the backend Host.backend serves.
 * openFeed goes through HomeActivity's status button and permission result, so the feed is built
 * from the very intent home started. Loaded pages are appended to the static list the feed shows,
 * with an ad row (type 1) after each four videos, and ids() turns that list into a string such as
 * "101 102 103 104 ad 105". Failures are provoked by changing SnackVideoApp.MYSECRET, setOnline or
 * the status client's base URL, and must show dialogs that awaitDialog finds by title. Touches are
 * real MotionEvents and waits go through Host.idleUntil with a 20000 ms limit.
 */
package com.selvivex.shortvideoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.selvivex.shortvideoapp.RestThings.VideoStatusClient;
import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.activity.StatusViewActivity;
import com.selvivex.shortvideoapp.model.VideoList_Model.Datas.Datass;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

public class StatusFeedTest extends AppTestBase {
    /**
     * Holds the very list object StatusViewActivity.updatelistiem refers to when the test object
     * is built, not a copy, so it sees rows the feed adds to that list later.
     */
    private final List<Datass> rows = StatusViewActivity.updatelistiem;
    /**
     * The latest dialog already accounted for; awaitDialog only accepts a different one and then
     * stores it here.
     */
    private Dialog seen;

    @Test
    public void statusButtonOpensFeedWhoseVisibleRowPlaysAndBackCloses() throws Exception {
        StatusViewActivity feed = openFeed();
        // The four starting rows come from the STATUS extra home put in the intent; no ad follows
        // them yet.
        assertEquals("101 102 103 104", ids());
        assertEquals(4, feed.rv_category.getAdapter().getItemCount());
        assertTrue(StatusViewActivity.datasArrayList.get(0).isSelected());
        // privious_player holds the player of the row in view; scrolling one screen height brings
        // row 1 into view with a different player instance.
        SimpleExoPlayer first = StatusViewActivity.privious_player;
        assertSame(first, playerView(feed, 0).getPlayer());
        feed.recyclerView.scrollBy(0, feed.recyclerView.getHeight());
        SimpleExoPlayer player = StatusViewActivity.privious_player;
        assertNotSame(first, player);
        assertSame(player, playerView(feed, 1).getPlayer());
        assertTrue(player.getPlayWhenReady());
        // Same stepping as SavedVideosTest.playUntil: 10 ms of looper time per step, at most 20
        // seconds of wall-clock time.
        long end = System.currentTimeMillis() + 20000;
        while (!player.isPlaying() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        assertTrue(player.isPlaying());
        PlayerView view = playerView(feed, 1);
        // A tap at the center of row 1's PlayerView pauses; a second tap plays again.
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        assertFalse(player.getPlayWhenReady());
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
        assertTrue(player.getPlayWhenReady());
        feed.findViewById(R.id.Goback).performClick();
        assertTrue(feed.isFinishing());
    }

    @Test
    public void feedEndLoadsEveryVideoOfItsCategoryWithAdAfterEachFourThenNextCategory() throws Exception {
        StatusViewActivity feed = openFeed();
        assertEquals(7, feed.cat_id); // the stand-in's ids do not follow the categories' positions
        scrollToEnd(feed);
        // The listener list is copied first because it is RecyclerView's own list and a listener
        // may add or remove listeners while it runs.
        for (RecyclerView.OnScrollListener l : new ArrayList<>(scrollListeners(feed))) {
            l.onScrolled(feed.recyclerView, 0, 0); // the last row stays in view while its page loads
        }
        // Nine rows are the four videos, an ad, and four more videos from the next page.
        assertTrue(Host.idleUntil(() -> rows.size() == 9, 20000));
        assertEquals(3, feed.pageidd);
        scrollToEnd(feed);
        // The next end scroll adds an ad and videos 109 and 110, giving 12 rows.
        assertTrue(Host.idleUntil(() -> rows.size() == 12, 20000));
        assertEquals("101 102 103 104 ad 105 106 107 108 ad 109 110", ids());
        scrollToEnd(feed); // page 4 is empty: the next category's page 1 follows
        assertTrue(Host.idleUntil(() -> rows.size() == 16, 20000));
        // The ad between 112 and 113 shows the count of four runs across the category change: 109,
        // 110, 111 and 112 come before it.
        assertEquals("101 102 103 104 ad 105 106 107 108 ad 109 110 111 112 ad 113", ids());
        assertEquals("3", rows.get(15).getCatid());
        // Loading the next category also moves the chip selection from the first chip to the
        // second.
        assertFalse(StatusViewActivity.datasArrayList.get(0).isSelected());
        assertTrue(StatusViewActivity.datasArrayList.get(1).isSelected());
        assertEquals(2, feed.pageidd);
        assertEquals(16, feed.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void tappingCategoryLoadsItsFirstPageInPlaceOfTheRows() throws Exception {
        StatusViewActivity feed = openFeed();
        scrollToEnd(feed);
        assertTrue(Host.idleUntil(() -> rows.size() == 9, 20000));
        tapChip(feed, 1);
        // The tap replaces the rows instead of appending, so the wait is for 111 to reach position
        // 0.
        assertTrue(Host.idleUntil(() -> "111".equals(rows.get(0).getId()), 20000));
        assertEquals("111 112 113", ids()); // the ad cycle restarts with the category
        assertTrue(StatusViewActivity.datasArrayList.get(1).isSelected());
        assertEquals(3, feed.cat_id);
        assertEquals(2, feed.pageidd);
        assertEquals(3, feed.recyclerView.getAdapter().getItemCount());
        // Switching back to the first chip must leave the number of scroll listeners on the list
        // unchanged, so category changes must not add a listener each time.
        int listeners = scrollListeners(feed).size();
        tapChip(feed, 0);
        assertTrue(Host.idleUntil(() -> "101".equals(rows.get(0).getId()), 20000));
        assertEquals(listeners, scrollListeners(feed).size());
    }

    @Test
    public void keyErrorAndHttpErrorShowDialogWhoseButtonsClose() throws Exception {
        StatusViewActivity feed = openFeed();
        // MYSECRET is static, so the finally block restores it and the client's base URL even when
        // an assertion fails, keeping later tests unaffected.
        String secret = SnackVideoApp.MYSECRET;
        try {
            SnackVideoApp.MYSECRET = "";
            failedRequestsShowKeyError(feed);
            SnackVideoApp.MYSECRET = secret;
            // With the secret restored, pointing the client at a different path makes the HTTP
            // error the only cause of failure; both causes must give the same key-error dialog.
            statusClient(Host.backend.baseUrl() + "/gone/"); // HTTP 404 for every request
            failedRequestsShowKeyError(feed);
        } finally {
            SnackVideoApp.MYSECRET = secret;
            statusClient(Host.backend.videoStatusBase());
        }
    }

    /** A category tap and the feed's end each show the key-error dialog and keep the rows. */
    private void failedRequestsShowKeyError(StatusViewActivity feed) throws Exception {
        // A chip tap that fails must show the key-error dialog; both its buttons are checked to
        // close it.
        tapChip(feed, 1);
        assertButtonsClose(awaitDialog(R.string.key_error_title));
        // Back to the top and idle, so the next call scrolls from row 0 to the last row as one
        // fresh scroll.
        feed.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        scrollToEnd(feed);
        assertButtonsClose(awaitDialog(R.string.key_error_title));
        // After both failures the four starting rows are still the only rows.
        assertEquals("101 102 103 104", ids());
    }

    /** Points the app's cached video-status client at another base URL. */
    private static void statusClient(String base) throws Exception {
        // Reflection throws NoSuchFieldException if the class has no field of that name.
        Field cached = VideoStatusClient.class.getDeclaredField("retrofitstatus");
        cached.setAccessible(true);
        // Setting the cached static client to null, with null as the target because the field is
        // static, makes the next request build a client with the new base; without this the old
        // base would stay in use.
        cached.set(null, null);
        VideoStatusClient.BASE_URLSTATUS = base;
    }

    @SuppressWarnings("unchecked")
    private static List<RecyclerView.OnScrollListener> scrollListeners(StatusViewActivity feed) throws Exception {
        // Reads RecyclerView's private list of scroll listeners, the live list rather than a copy.
        Field listeners = RecyclerView.class.getDeclaredField("mScrollListeners");
        listeners.setAccessible(true);
        return (List<RecyclerView.OnScrollListener>) listeners.get(feed.recyclerView);
    }

    @Test
    public void offlineShowsNoInternetDialogWhoseRetryLoads() throws Exception {
        StatusViewActivity feed = openFeed();
        setOnline(false);
        // Offline, a chip tap must show the no-internet dialog, and iv_cancel must close it.
        tapChip(feed, 1);
        Dialog dialog = awaitDialog(R.string.no_internet_title);
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertFalse(dialog.isShowing());
        tapChip(feed, 1);
        dialog = awaitDialog(R.string.no_internet_title);
        setOnline(true);
        // Back online, tryagain closes the dialog and loads the second category's first page.
        dialog.findViewById(R.id.tryagain).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Host.idleUntil(() -> "111".equals(rows.get(0).getId()), 20000));
        setOnline(false);
        scrollToEnd(feed);
        dialog = awaitDialog(R.string.no_internet_title);
        setOnline(true);
        // The adapter is saved so the wait below can see the retry install a new adapter instance.
        RecyclerView.Adapter<?> adapter = feed.recyclerView.getAdapter();
        dialog.findViewById(R.id.tryagain).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Host.idleUntil(() -> feed.recyclerView.getAdapter() != adapter, 20000));
        // the retry reloads the category's page 1, and the ad cycle goes on from the rows it replaces
        assertEquals("111 ad 112 113", ids());
    }

    /** Home's status button, storage granted, and the screen built from the intent home started. */
    private StatusViewActivity openFeed() throws Exception {
        HomeActivity home = startHome();
        home.findViewById(R.id.iv_status).performClick();
        // The status button requests permissions with code 100; the result is fed back below.
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);
        grantStorage();
        // Zero in each result slot is PackageManager.PERMISSION_GRANTED.
        home.onRequestPermissionsResult(100, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {0, 0});
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StatusViewActivity.class.getName(), intent.getComponent().getClassName());
        // Both extras are Serializable lists of four items: four videos and four categories.
        assertEquals(4, ((List<?>) intent.getSerializableExtra("STATUS")).size());
        assertEquals(4, ((List<?>) intent.getSerializableExtra("CATEGORY")).size());
        // writeToParcel serializes the STATUS and CATEGORY lists and throws if a row cannot be
        // written; recycle returns the parcel to the pool.
        Parcel parcel = Parcel.obtain(); // as the system passes it on: video 101 carries texts
        intent.writeToParcel(parcel, 0);
        parcel.recycle();
        StatusViewActivity feed = Robolectric.buildActivity(StatusViewActivity.class, intent).setup().get();
        // Any dialog shown while the feed starts counts as already seen.
        seen = ShadowDialog.getLatestDialog();
        return feed;
    }

    private String ids() {
        StringBuilder s = new StringBuilder();
        for (Datass row : rows) {
            // No space goes before the first entry; an empty list gives an empty string.
            s.append(s.length() == 0 ? "" : " ").append(row.type == 1 ? "ad" : row.getId());
        }
        return s.toString();
    }

    private static PlayerView playerView(StatusViewActivity feed, int position) {
        // findViewByPosition gives null for a row that is not laid out, which makes this throw a
        // NullPointerException.
        return feed.layoutManager.findViewByPosition(position).findViewById(R.id.playerview);
    }

    /** One scroll that brings the last row into view. */
    private void scrollToEnd(StatusViewActivity feed) {
        // Each row fills one screen height, so with 4 rows and currentPage 0 this scrolls 3
        // heights and lands on row 3.
        feed.recyclerView.scrollBy(0, feed.recyclerView.getHeight() * (rows.size() - 1 - feed.currentPage));
    }

    private static void tapChip(StatusViewActivity feed, int position) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // a tap, not the second of a double tap
        View chip = feed.HorizontalLayout.findViewByPosition(position);
        // The chip's edges are relative to rv_category, so the tap goes to rv_category at the
        // chip's center; a chip from x 0 to 200 is tapped at x 100.
        tap(feed.rv_category, (chip.getLeft() + chip.getRight()) / 2f, (chip.getTop() + chip.getBottom()) / 2f);
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap; idling then runs the click work
        // the tap posted.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a new showing dialog and checks it is the one with that title. */
    private Dialog awaitDialog(int title) throws Exception {
        // The dialog must be new and also showing, so a dialog that is still closing does not
        // count.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != seen
                && ShadowDialog.getLatestDialog().isShowing(), 20000));
        // Stores the dialog as seen, so the next awaitDialog needs a newer one.
        Dialog dialog = seen = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches views whose text contains the title, ignoring case.
        dialog.getWindow().getDecorView().findViewsWithText(found, app.getString(title), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(found.isEmpty());
        return dialog;
    }

    private static void assertButtonsClose(Dialog dialog) {
        // tryagain must close the dialog; it is then shown again so iv_cancel can be checked on
        // the same dialog.
        dialog.findViewById(R.id.tryagain).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.iv_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
