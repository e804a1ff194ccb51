/*
 * Tests the status feed's rows against the live backend from Host. count reads each value straight
 * from the server before and after an action, so the tests expect exactly one increment rather
 * than fixed numbers. openFeed reaches StatusViewActivity through HomeActivity's status button and
 * permission result 100, and row fetches the bound CustomViewHolder. Downloads land in SAVED, and
 * the names in FILES are deleted there before and after every test.
 */
package com.selvivex.shortvideoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.activity.StatusViewActivity;
import com.selvivex.shortvideoapp.adapter.Watch_Videos_Adapter.CustomViewHolder;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeedRowTest extends AppTestBase {
    static final File SAVED = new File("/storage/emulated/0/Likely");
    /**
     * Every name a test may write, including the .temp form of missing.mp4, so nothing survives
     * into the next run.
     */
    static final String[] FILES = {"clip1.mp4", "clip3.mp4", "missing.mp4", "missing.mp4.temp"};

    /**
     * Both annotations sit on one method, so the cleanup runs before and after each test.
     */
    @Before
    @After
    public void deleteSaved() {
        for (String f : FILES) new File(SAVED, f).delete();
    }

    @Test
    public void rowSendsViewLikeSaveAndShareCounts() throws Exception {
        // The counts are read before the feed opens, because opening the feed itself sends a view.
        int views = count("101", "video_view"), likes = count("101", "video_like");
        int saves = count("101", "video_save_count"), shares = count("102", "video_share_count");
        StatusViewActivity feed = openFeed();
        CustomViewHolder row = row(feed, 0);
        // Binding row 0 sends one view, and the row then shows the server's new count.
        assertTrue(Host.idleUntil(() -> text(row.tv_view).equals("" + (views + 1)), 10000));
        assertEquals(views + 1, count("101", "video_view"));

        row.iv_like.performClick();
        assertTrue(Host.idleUntil(() -> resId(row.iv_like) == R.drawable.ic_heart_red, 10000));
        assertEquals(likes + 1, count("101", "video_like"));
        row.iv_like.performClick(); // already liked: nothing is sent

        // With the folder removed, the save has to create it, which the file check below confirms.
        SAVED.delete(); // as on a device where the saved folder was never made
        assertFalse(SAVED.exists());
        // Tapping iv_icon downloads row 0's video and shows the progress dialog read next.
        row.iv_icon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Host.idleUntil(() -> text(row.tv_save_count).equals("" + (saves + 1)), 10000));
        assertEquals("Video Downloaded Successfully", text(dialog.findViewById(R.id.downlod_txt)));
        // A byte length equal to the backend's media file shows the whole of clip3 was written
        // into SAVED.
        assertEquals(new File("stubs/backend/media/clip3.mp4").length(), new File(SAVED, "clip3.mp4").length());
        assertEquals(R.drawable.saved_green, resId(row.iv_icon));
        assertEquals(saves + 1, count("101", "video_save_count"));
        // The like count is unchanged, so the second like tap above sent nothing.
        assertEquals(likes + 1, count("101", "video_like"));
        // A second tap on an already saved row shows a toast instead of downloading again.
        row.iv_icon.performClick();
        assertEquals("Already downloaded...", ShadowToast.getTextOfLatestToast());

        // Row 1 may be off screen, so the test scrolls and waits until its holder is laid out.
        feed.recyclerView.scrollToPosition(1);
        Host.idleUntil(() -> feed.recyclerView.findViewHolderForAdapterPosition(1) != null, 5000);
        CustomViewHolder next = row(feed, 1);
        // Sharing needs the file locally: clip1 is first downloaded into SAVED, then the chooser
        // is sent.
        next.tv_share_count.performClick();
        // the tap on the status button left its permission request among the started activities
        assertTrue(Host.idleUntil(() -> Intent.ACTION_CHOOSER.equals(action(shadowOf(feed).peekNextStartedActivity())), 10000));
        // peek only looks, so polling above did not consume the intent; get now takes it off the
        // queue.
        Intent chooser = shadowOf(feed).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's FileProvider authority, not a file URI.
        assertEquals("content", stream.getScheme());
        assertEquals(app.getPackageName() + ".fileprovider", stream.getAuthority());
        assertTrue(new File(SAVED, "clip1.mp4").exists());
        assertTrue(Host.idleUntil(() -> text(next.tv_share_count).equals("" + (shares + 1)), 10000));
        assertEquals(shares + 1, count("102", "video_share_count"));
    }

    @Test
    public void failedDownloadToastsAndSavesNothingAndOnlyOneDownloadRuns() throws Exception {
        int saves = count("101", "video_save_count");
        StatusViewActivity feed = openFeed();
        CustomViewHolder row = row(feed, 0);
        String missing = Host.backend.baseUrl() + "/media/missing.mp4";
        // The adapter's download is called directly with a URL the backend does not serve, so the
        // failure path runs.
        feed.adapter.downloadThumb("101", missing, row, false);
        assertTrue(Host.idleUntil(() -> "network error".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(new File(SAVED, "missing.mp4").exists());
        assertEquals(View.VISIBLE, row.iv_icon.getVisibility());
        assertEquals(saves, count("101", "video_save_count"));

        // the failure released the download: a save starts, and while it runs a second one is refused
        row.iv_icon.performClick();
        // The looper does not idle between the tap and this call, so the first download is still
        // running and this one is refused.
        feed.adapter.downloadThumb("101", missing, row, false);
        assertEquals(app.getString(R.string.another_download), ShadowToast.getTextOfLatestToast());
        // The refused second call does not disturb the first download, which still finishes.
        assertTrue(Host.idleUntil(() -> new File(SAVED, "clip3.mp4").exists() && resId(row.iv_icon) == R.drawable.saved_green, 10000));
    }

    @Test
    public void rowAbbreviatesBigCounts() throws Exception {
        StatusViewActivity feed = openFeed();
        // Row 2 holds the large counts. The test scrolls it into view and waits for its holder.
        feed.recyclerView.scrollToPosition(2);
        Host.idleUntil(() -> feed.recyclerView.findViewHolderForAdapterPosition(2) != null, 5000);
        CustomViewHolder row = row(feed, 2);
        // The view count is waited for because it appears only after the view is sent. The other
        // two are read once that has happened.
        assertTrue(Host.idleUntil(() -> text(row.tv_view).equals("2m"), 10000));
        assertEquals("2k", text(row.tv_save_count));
        assertEquals("1500", text(row.tv_share_count));
    }

    /**
     * The test grants storage and feeds result code 100 directly, which leads HomeActivity to
     * start StatusViewActivity. visible() attaches the window so the RecyclerView lays out
     * holders.
     */
    StatusViewActivity openFeed() throws Exception {
        HomeActivity home = startHome();
        grantStorage();
        home.findViewById(R.id.iv_status).performClick();
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Result 0 equals PERMISSION_GRANTED for both permissions.
        home.onRequestPermissionsResult(100, perms, new int[] {0, 0});
        Intent intent = shadowOf(home).getNextStartedActivity();
        StatusViewActivity feed = Robolectric.buildActivity(StatusViewActivity.class, intent).setup().visible().get();
        Host.idleUntil(() -> feed.recyclerView.findViewHolderForAdapterPosition(0) != null, 5000);
        return feed;
    }

    static CustomViewHolder row(StatusViewActivity feed, int position) {
        return (CustomViewHolder) feed.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /**
     * A null intent gives null, so polling before anything has started does not throw.
     */
    static String action(Intent intent) {
        return intent == null ? null : intent.getAction();
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static int resId(ImageView v) {
        // Robolectric records the resource id a drawable was built from, so icons are compared by
        // id.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** A count of a first-category page-1 video as the server holds it now. */
    static int count(String id, String field) throws Exception {
        // Requests page 1 of category 7 with the AuthorizationKey header and scans the data.data
        // array for the id. For example, count("101", "video_like") returns that object's
        // video_like as an int.
        HttpURLConnection c = (HttpURLConnection) new URL(Host.backend.videoStatusBase() + "videos/7?page=1").openConnection();
        c.setRequestProperty("AuthorizationKey", "test");
        try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            for (JsonElement v : JsonParser.parseReader(r).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("data")) {
                if (v.getAsJsonObject().get("id").getAsString().equals(id)) return v.getAsJsonObject().get(field).getAsInt();
            }
        }
        // Reached only when no element on the page has the id.
        throw new AssertionError("no video " + id);
    }
}
