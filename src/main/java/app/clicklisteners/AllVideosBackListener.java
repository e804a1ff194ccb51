/*
 * Click handler that sends a tap to the held activity's onBackPressed, the same handling the
 * system back key triggers.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.AllVideosActivity;

public final class AllVideosBackListener implements View.OnClickListener {
    public final AllVideosActivity activity;

    public AllVideosBackListener(AllVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
