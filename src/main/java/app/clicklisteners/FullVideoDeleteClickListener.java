/*
 * Click handler that deletes the saved video file of the held full-video screen and, only when
 * deletion succeeds, shows a toast and closes that screen.
 */
package app.clicklisteners;

import android.view.View;
import android.widget.Toast;

import com.selvivex.shortvideoapp.activity.FullVideoCreationActivity;

import java.io.File;

public final class FullVideoDeleteClickListener implements View.OnClickListener {
    public final FullVideoCreationActivity activity;

    public FullVideoDeleteClickListener(FullVideoCreationActivity fullVideoCreationActivity) {
        this.activity = fullVideoCreationActivity;
    }

    @Override
    public final void onClick(View v) {
        // A null path stops here before any File is built; a failed delete returns false and
        // leaves the screen open with no message.
        if (activity.savevideopath != null && new File(activity.savevideopath).delete()) {
            Toast.makeText(activity, "Video Deleted Successfully", Toast.LENGTH_SHORT).show();
            activity.finish();
        }

    }
}
