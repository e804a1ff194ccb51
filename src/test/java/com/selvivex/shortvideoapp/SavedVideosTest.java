/*
 * Tests the saved-videos list (CreationActivity) and the full-screen player
 * (FullVideoCreationActivity) under Robolectric, each run starting from one fresh copy of
 * clip1.mp4 in the app's saved folder. Each test clicks real views, then checks what the
 * activity's shadow recorded as started intents, the ExoPlayer state, the latest toast and the
 * files on disk. getNextStartedActivity removes each intent it returns, so several clicks in one
 * test are checked in click order. The static helpers are shared: install registers a launchable
 * package, playUntil steps the paused main looper until a condition holds, and bounds gives a
 * view's rectangle in window coordinates.
 */
package com.selvivex.shortvideoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import com.google.android.exoplayer2.Player;
import com.selvivex.shortvideoapp.activity.CreationActivity;
import com.selvivex.shortvideoapp.activity.FullVideoCreationActivity;
import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.moreutils.SnakeUtils;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** My saved videos and the full-screen player. */
public class SavedVideosTest extends AppTestBase {
    /**
     * The file copied in for the current test; several tests delete it through the UI, and
     * removeIt deletes it anyway.
     */
    File saved;

    @Before
    public void saveOne() throws Exception {
        // System.nanoTime makes the name unique per test, since Files.copy throws
        // FileAlreadyExistsException when the target already exists.
        saved = new File(CreationActivity.getSavedExternalDirectoryPath(app), "j5test_" + System.nanoTime() + ".mp4");
        // The source path is relative to the working directory the tests run in.
        Files.copy(new File("stubs/backend/media/clip1.mp4").toPath(), saved.toPath());
    }

    @After
    public void removeIt() {
        // File.delete just returns false when the test already deleted the file, so no check is
        // needed.
        saved.delete();
    }

    /** Gives pkg a launcher activity, as an installed app has. */
    static void install(Application app, String pkg) {
        // The activity name is pkg plus ".Main", for example "com.instagram.android.Main".
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(main);
        // A MAIN action with the LAUNCHER category is what a launchable app's main activity
        // carries, so lookups of pkg's launcher activity find it.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /** ExoPlayer advances only with short idleFor steps. */
    static boolean playUntil(BooleanSupplier done) {
        // The deadline is 20000 ms of wall-clock time, not looper time, so a player stuck without
        // progress fails after about 20 seconds.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each step moves the paused main looper's clock 10 ms forward and runs the work that
            // falls due, which is how the player's scheduled work gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Checked once more so a condition that turned true on the last step still passes; false
        // means the deadline ran out.
        return done.getAsBoolean();
    }

    static Rect bounds(View v) {
        int[] at = new int[2];
        // getLocationInWindow fills the x and y of the view's top-left corner; a 100x40 view at
        // (10, 200) gives Rect(10, 200, 110, 240).
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    @Test
    public void homeOpensSavedListWhoseRowOpensPlayerAndShares() throws Exception {
        // Storage is granted before the click; the click must still request permissions with code
        // 110, and the test answers that request itself.
        grantStorage();
        HomeActivity home = startHome();
        home.findViewById(R.id.iv_all_videos).performClick();
        assertEquals(110, shadowOf(home).getLastRequestedPermission().requestCode);
        String[] perms = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        // The grant array has two entries, one per requested permission, so this relies on the
        // request asking for exactly two.
        home.onRequestPermissionsResult(110, perms, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Robolectric only records the intent, so the test builds CreationActivity from it below
        // instead of it being launched.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CreationActivity.class.getName(), started.getComponent().getClassName());

        // The older copy is named "j5older_...", which sorts before "j5test_..." by name, so saved
        // landing on row 0 shows rows are ordered newest modification first, not by name.
        File older = new File(saved.getParentFile(), "j5older_" + saved.getName()); // bound after saved's row
        Files.copy(saved.toPath(), older.toPath());
        // One minute, 60000 ms, older than saved.
        older.setLastModified(saved.lastModified() - 60000);
        CreationActivity list;
        try {
            list = Robolectric.buildActivity(CreationActivity.class, started).setup().get();
            // Runs the work the activity posted while loading, so the rows are bound before they
            // are read.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Deleted in finally so the extra copy never stays in the saved folder, even if
            // building the list throws.
            older.delete();
        }
        // indexOf gives -1 when the path is missing from videosList, which fails the next check.
        int row = list.videosList.indexOf(saved.getPath());
        assertEquals(0, row);
        assertEquals(View.GONE, list.tv_nofile.getVisibility());
        // findViewHolderForAdapterPosition gives null for a row that is not laid out; row 0 is at
        // the top and laid out.
        View item = list.rv_creation.findViewHolderForAdapterPosition(row).itemView;
        assertEquals(saved.getName(), FeedRowTest.text(item.findViewById(R.id.tv_name)));
        // In the grid's half-width cell the name and both buttons each have room off the thumbnail.
        Rect thumbnail = bounds(item.findViewById(R.id.photo_preview));
        for (int id : new int[] {R.id.tv_name, R.id.iv_share, R.id.iv_delete}) {
            Rect r = bounds(item.findViewById(id));
            // isEmpty catches a view with no width or height, such as a gone one; Rect.intersects
            // compares strictly, so edges that only touch do not count as overlap.
            assertFalse(r.isEmpty() || Rect.intersects(thumbnail, r));
        }
        item.findViewById(R.id.photo_preview).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(FullVideoCreationActivity.class.getName(), open.getComponent().getClassName());
        // The player is told which file to show through the SAVED_FILE_PATH extra, holding the
        // full path.
        assertEquals(saved.getPath(), open.getStringExtra(SnakeUtils.SAVED_FILE_PATH));

        // The list's share button starts ACTION_SEND directly, with no chooser around it, unlike
        // the player's more button below.
        item.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The video is handed over as a content URI whose path ends with the file's name, not as a
        // file path.
        assertEquals("content", stream.getScheme());
        assertTrue(stream.getPath().endsWith("/" + saved.getName()));
    }

    @Test
    public void deletingTheLastSavedVideoShowsTheNoFileText() throws Exception {
        // Only this test's video may be in the folder: the others are moved aside and put back.
        File aside = tmp.newFolder("aside");
        List<File> moved = new ArrayList<>();
        // Other .mp4 files in the folder would add rows and break the item count of 1, so they are
        // moved into the temporary folder first.
        for (File f : saved.getParentFile().listFiles()) {
            if (!f.equals(saved) && f.getName().endsWith(".mp4")) {
                File to = new File(aside, f.getName());
                Files.move(f.toPath(), to.toPath());
                moved.add(to);
            }
        }
        try {
            // Built without an intent, unlike the first test; the list then reads the folder on
            // its own.
            CreationActivity list = Robolectric.buildActivity(CreationActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, list.adapter.getItemCount());
            assertEquals(View.GONE, list.tv_nofile.getVisibility());
            // Deleting row 0, the only row, must remove the file, toast "Delete Success", empty
            // the adapter and show tv_nofile.
            list.rv_creation.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();
            assertFalse(saved.exists());
            assertEquals("Delete Success", ShadowToast.getTextOfLatestToast());
            assertEquals(0, list.adapter.getItemCount());
            assertEquals(View.VISIBLE, list.tv_nofile.getVisibility());
        } finally {
            // Runs even when an assertion fails, so the moved videos always go back under their
            // own names.
            for (File f : moved) {
                Files.move(f.toPath(), new File(saved.getParentFile(), f.getName()).toPath());
            }
        }
    }

    FullVideoCreationActivity player() {
        Intent intent = new Intent(app, FullVideoCreationActivity.class).putExtra(SnakeUtils.SAVED_FILE_PATH, saved.getPath());
        // setup drives the activity through create, start and resume, so the player is built
        // before this returns.
        return Robolectric.buildActivity(FullVideoCreationActivity.class, intent).setup().get();
    }

    @Test
    public void playerPlaysTogglesSharesAndDeletes() throws Exception {
        FullVideoCreationActivity full = player();
        // The clip must reach STATE_READY within 20 seconds; playWhenReady already true means
        // playback starts without a tap.
        assertTrue(playUntil(() -> full.simpleExoPlayer.getPlaybackState() == Player.STATE_READY));
        assertTrue(full.simpleExoPlayer.getPlayWhenReady());
        // Each tap on bt_full_player flips playWhenReady and shows the matching button: play while
        // paused, pause while playing.
        full.bt_full_player.performClick();
        assertFalse(full.simpleExoPlayer.getPlayWhenReady());
        assertEquals(View.VISIBLE, full.playBtn.getVisibility());
        full.bt_full_player.performClick();
        assertTrue(full.simpleExoPlayer.getPlayWhenReady());
        assertEquals(View.VISIBLE, full.pauseBtn.getVisibility());

        // The more button wraps ACTION_SEND in an ACTION_CHOOSER intent, so the send intent is
        // read from its EXTRA_INTENT.
        full.moreBtn.performClick();
        Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Delete removes the file and finishes the player.
        full.delete.performClick();
        assertFalse(saved.exists());
        assertTrue(full.isFinishing());
    }

    @Test
    public void playbackEndRewindsAndShowsPlayThatOneTapPlaysAndCloseReleases() throws Exception {
        Intent intent = new Intent(app, FullVideoCreationActivity.class).putExtra(SnakeUtils.SAVED_FILE_PATH, saved.getPath());
        ActivityController<FullVideoCreationActivity> controller = Robolectric.buildActivity(FullVideoCreationActivity.class, intent).setup();
        FullVideoCreationActivity full = controller.get();
        // A position past 500 ms shows playback really advanced before the end is awaited.
        assertTrue(playUntil(() -> full.simpleExoPlayer.getCurrentPosition() > 500));
        // playWhenReady turning false marks the end of the clip; the player must then be back at
        // position 0 with play shown and pause gone.
        assertTrue(playUntil(() -> !full.simpleExoPlayer.getPlayWhenReady()));
        assertEquals(0, full.simpleExoPlayer.getCurrentPosition());
        assertEquals(View.VISIBLE, full.playBtn.getVisibility());
        assertEquals(View.GONE, full.pauseBtn.getVisibility());
        // One tap after the end is enough to play again.
        full.bt_full_player.performClick();
        assertTrue(full.simpleExoPlayer.getPlayWhenReady());
        // Drives the activity through pause, stop and destroy in that order; STATE_IDLE afterwards
        // shows the player was stopped on the way.
        controller.pause().stop().destroy();
        assertEquals(Player.STATE_IDLE, full.simpleExoPlayer.getPlaybackState());
    }

    @Test
    public void shareToAppNeedsItInstalledAndHomeReturnsHome() throws Exception {
        FullVideoCreationActivity full = player();
        // With no WhatsApp package registered, the button only toasts "Not Installed" and starts
        // nothing, so getNextStartedActivity is null.
        full.btn_whatsapp.performClick();
        assertEquals("Not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(full).getNextStartedActivity());

        // Once the Instagram package has a launcher activity, its button starts an intent whose
        // EXTRA_INTENT is an ACTION_SEND aimed at that package.
        install(app, "com.instagram.android");
        full.instaBtn.performClick();
        Intent send = shadowOf(full).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.instagram.android", send.getPackage());
        assertEquals(Intent.ACTION_SEND, send.getAction());

        // The home button starts HomeActivity and finishes the player.
        full.btnhone.performClick();
        Intent home = shadowOf(full).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(full.isFinishing());
    }
}
