/*
 * Forwards a click to FullVideoCreationActivity.onClickFacebook; the listener keeps only the
 * activity reference and adds no logic of its own.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.FullVideoCreationActivity;

public final class FullFacebookClickListener implements View.OnClickListener {
    public final FullVideoCreationActivity activity;

    public FullFacebookClickListener(FullVideoCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onClickFacebook();
    }
}
