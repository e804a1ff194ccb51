/*
 * Deletes the video file whose path the viewing activity holds, then confirms with a toast and
 * closes the screen.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.Toast;

import com.selvivex.shortvideoapp.activity.VideoViewActivity;

import java.io.File;

public final class VideoDeleteClickListener implements View.OnClickListener {
    public final VideoViewActivity videoActivity;

    public VideoDeleteClickListener(VideoViewActivity videoActivity) {
        this.videoActivity = videoActivity;
    }

    @Override
    public final void onClick(View v) {
        if (videoActivity.savevideopath != null) {
            boolean file = new File(videoActivity.savevideopath).delete();
            // delete returns false when the file is missing or cannot be removed; then, as with a
            // null path, no toast shows and the screen stays open.
            if (file) {
                Toast.makeText(videoActivity, "Video Deleted Successfully", Toast.LENGTH_SHORT).show();
                videoActivity.finish();
            }
        }
    }
}
