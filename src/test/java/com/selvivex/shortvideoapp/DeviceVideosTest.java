/*
 * Tests the device-videos timeline screen under Robolectric. setTime gives the files in the
 * deviceVideos folder chosen modification times. AllVideosActivity is then built either directly
 * through open or from the intent HomeActivity starts. load idles until the adapter has items or
 * the no-file text shows. The tests read bound rows through row and text and check day headers
 * (view type 101), names, sizes, durations, drag selection, the share menu and how many receivers
 * LocalBroadcastManager holds.
 */
package com.selvivex.shortvideoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.selvivex.shortvideoapp.activity.AllVideosActivity;
import com.selvivex.shortvideoapp.activity.FullVideoCreationActivity;
import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.moreutils.SnakeUtils;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;

public class DeviceVideosTest extends AppTestBase {
    /** Sets the file's mtime to today's midnight moved by days and minutes. */
    private void setTime(String name, int days, int minutes) {
        // Starts from the current moment and zeroes the hour and seconds while setting the minute,
        // so the time becomes midnight plus the given minutes. days then shifts the date; for
        // example, days -3 and minutes 1 give 00:01 three days back. Milliseconds keep their
        // current value.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, minutes);
        c.set(Calendar.SECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, days);
        new File(deviceVideos, name).setLastModified(c.getTimeInMillis());
    }

    private AllVideosActivity load(AllVideosActivity a) throws Exception {
        // Either outcome ends the wait: a filled adapter or the visible no-file text. This lets
        // the empty-folder test use the same helper, and each test then asserts which outcome it
        // expected.
        assertTrue(Host.idleUntil(() -> a.timelineAdapter.getItemCount() > 0 || a.tv_nofile.getVisibility() == View.VISIBLE, 10000));
        return a;
    }

    private AllVideosActivity open() throws Exception {
        return load(Robolectric.buildActivity(AllVideosActivity.class).setup().get());
    }

    private View row(AllVideosActivity a, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out. Callers
        // therefore only ask for rows that are on screen after load.
        return a.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(AllVideosActivity a, int position, int id) {
        // The lookup is scoped to that row's view, so the same id yields each row's own value.
        return ((TextView) row(a, position).findViewById(id)).getText().toString();
    }

    @Test
    public void drawerDeviceVideosListsVideosUnderDayHeaderAndTapOpensPlayer() throws Exception {
        // Both clips fall on today, with clip2 one minute later, so clip2 sorts above clip1 under
        // a single header.
        setTime("clip1.mp4", 0, 1);
        setTime("clip2.mp4", 0, 2);
        grantStorage();
        HomeActivity home = startHome();
        home.device_videos.performClick();
        // Robolectric shows no prompt, so the test reads the request the click made (code 200) and
        // answers it itself.
        assertEquals(200, shadowOf(home).getLastRequestedPermission().requestCode);
        String[] perms = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        int[] granted = new int[perms.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // The all-granted answer to code 200 is what makes HomeActivity start AllVideosActivity,
        // which the next line picks up.
        home.onRequestPermissionsResult(200, perms, granted);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AllVideosActivity.class.getName(), started.getComponent().getClassName());
        AllVideosActivity a = load(Robolectric.buildActivity(AllVideosActivity.class, started).setup().get());

        // One header for today plus two video rows gives 3 items.
        assertEquals(3, a.timelineAdapter.getItemCount());
        assertEquals(101, a.timelineAdapter.getItemViewType(0));
        assertTrue(text(a, 0, R.id.timeline_container_header).endsWith("ago"));
        assertEquals("clip2.mp4", text(a, 1, R.id.tv_name));
        assertEquals("6 KB", text(a, 1, R.id.tv_size));
        assertEquals("00:01", text(a, 1, R.id.tv_duration));
        assertEquals("clip1.mp4", text(a, 2, R.id.tv_name));
        assertEquals("3 KB", text(a, 2, R.id.tv_size));
        // The snapshot is taken after load, so only registrations added by rebinding could change
        // the count.
        int receivers = receivers(a);
        a.timelineAdapter.notifyDataSetChanged(); // each row binds again, keeping one receiver
        // Idling lets the rebind run before the receivers are counted again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(receivers, receivers(a));

        // Position 2 is clip1, the older file, so the player must receive clip1's path.
        row(a, 2).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(FullVideoCreationActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(new File(deviceVideos, "clip1.mp4").getPath(), play.getStringExtra(SnakeUtils.SAVED_FILE_PATH));
    }

    private static int receivers(AllVideosActivity a) throws Exception {
        // Reads LocalBroadcastManager's private mReceivers map by reflection. The map's size is
        // the number of registered receivers.
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        return ((Map<?, ?>) receivers.get(LocalBroadcastManager.getInstance(a))).size();
    }

    @Test
    public void videosOnTwoDaysGetTwoHeadersNewestFirstInRelativeTime() throws Exception {
        // clip1 is three days back and clip2 is today. This gives two day groups: header, clip2,
        // header, clip1, which is 4 items.
        setTime("clip1.mp4", -3, 1);
        setTime("clip2.mp4", 0, 1);
        AllVideosActivity a = open();
        assertEquals(4, a.timelineAdapter.getItemCount());
        assertEquals(101, a.timelineAdapter.getItemViewType(0));
        assertEquals("clip2.mp4", text(a, 1, R.id.tv_name));
        assertEquals(101, a.timelineAdapter.getItemViewType(2));
        assertEquals("3 days ago", text(a, 2, R.id.timeline_container_header));
        assertEquals("clip1.mp4", text(a, 3, R.id.tv_name));
    }

    private void touch(RecyclerView rv, int action, View over) {
        long now = SystemClock.uptimeMillis();
        // x is fixed at 10 and y is the middle of the given row. getTop is relative to the
        // RecyclerView, so the point lands on that row in the RecyclerView's coordinates.
        MotionEvent e = MotionEvent.obtain(now, now, action, 10, over.getTop() + over.getHeight() / 2f, 0);
        // The event goes to the RecyclerView itself, so its touch handling for drag selection sees
        // the move.
        rv.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void longPressSelectsRowAndDragExtendsSelection() throws Exception {
        setTime("clip1.mp4", 0, 1);
        setTime("clip2.mp4", 0, 2);
        AllVideosActivity a = open();
        // The long press starts selection at row 1 (clip2). Position 0 is the header.
        row(a, 1).performLongClick();
        assertEquals(new HashSet<>(Arrays.asList(1)), a.timelineAdapter.getSelection());
        RecyclerView rv = a.recyclerView;
        // Moving over rows 1 and 2 and then lifting extends the selection to both rows.
        touch(rv, MotionEvent.ACTION_MOVE, row(a, 1));
        touch(rv, MotionEvent.ACTION_MOVE, row(a, 2));
        touch(rv, MotionEvent.ACTION_UP, row(a, 2));
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), a.timelineAdapter.getSelection());

        a.timelineAdapter.clearSelected(); // a drag up past the first row leaves its header out
        row(a, 2).performLongClick();
        touch(rv, MotionEvent.ACTION_MOVE, row(a, 2));
        touch(rv, MotionEvent.ACTION_MOVE, row(a, 1));
        touch(rv, MotionEvent.ACTION_MOVE, row(a, 0));
        touch(rv, MotionEvent.ACTION_UP, row(a, 0));
        // The set equals the one from the downward drag, so the drag direction does not change
        // which rows end up selected.
        assertEquals(new HashSet<>(Arrays.asList(1, 2)), a.timelineAdapter.getSelection());
    }

    @Test
    public void rowMenuSharesFileContentUri() throws Exception {
        AllVideosActivity a = open();
        row(a, 1).findViewById(R.id.iv_more).performClick();
        // The row's overflow menu is a popup window whose content is a ListView. Item 0 is the
        // share entry.
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        // A null view and id 0 still trigger the list's item-click listener for position 0.
        menu.performItemClick(null, 0, 0);
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        String name = text(a, 1, R.id.tv_name);
        assertEquals("content://" + a.getPackageName() + ".fileprovider/root" + new File(deviceVideos, name).getAbsolutePath(),
                share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void noVideosShowsNoFilesText() throws Exception {
        // Every file is deleted before opening, so load ends through the no-file text.
        for (File f : deviceVideos.listFiles()) {
            f.delete();
        }
        AllVideosActivity a = open();
        assertEquals(View.VISIBLE, a.tv_nofile.getVisibility());
        // With no files there are no headers either, so the count is 0.
        assertEquals(0, a.timelineAdapter.getItemCount());
    }
}
