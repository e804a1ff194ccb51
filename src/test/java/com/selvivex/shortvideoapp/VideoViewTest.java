/*
 * Tests VideoViewActivity, which plays the video file named by its "uri" extra. Each test builds
 * the viewer on clip1.mp4 in deviceVideos; the title shows the file name, the VideoView gets the
 * path and is started, the more button shares the file, delete removes it and finishes, and
 * app-specific share buttons need the app installed.
 */
package com.selvivex.shortvideoapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import com.selvivex.shortvideoapp.activity.VideoViewActivity;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The video viewer. */
public class VideoViewTest extends AppTestBase {
    /**
     * Set by viewer(), so it is valid only after that call.
     */
    File video;

    VideoViewActivity viewer() {
        video = new File(deviceVideos, "clip1.mp4");
        Intent intent = new Intent(app, VideoViewActivity.class).putExtra("uri", video.getPath());
        return Robolectric.buildActivity(VideoViewActivity.class, intent).setup().get();
    }

    @Test
    public void viewerPlaysFileUnderItsNameSharesAndDeletes() throws Exception {
        VideoViewActivity viewer = viewer();
        assertEquals("clip1.mp4", viewer.tv_video_title.getText().toString());
        assertEquals(video.getPath(), shadowOf(viewer.videoView).getVideoURIString());
        // ShadowVideoView.START means start() was called on the view, not only that the path was
        // set.
        assertEquals(ShadowVideoView.START, shadowOf(viewer.videoView).getCurrentVideoState());

        viewer.moreBtn.performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        // The file goes out as a content URI, not as a file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // Delete removes the file from deviceVideos and finishes the viewer.
        viewer.delete.performClick();
        assertFalse(video.exists());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void shareToAppNeedsItInstalled() throws Exception {
        VideoViewActivity viewer = viewer();
        // No Facebook package is registered, so the button only toasts "Not Installed" and starts
        // nothing.
        viewer.fbBtn.performClick();
        assertEquals("Not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(viewer).getNextStartedActivity());

        // install gives com.whatsapp a launcher activity, after which the button starts an intent
        // whose EXTRA_INTENT is an ACTION_SEND aimed at that package.
        SavedVideosTest.install(app, "com.whatsapp");
        viewer.btn_whatsapp.performClick();
        Intent send = shadowOf(viewer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(Intent.ACTION_SEND, send.getAction());
    }
}
