/*
 * Click handler that forwards a tap to the held full-video screen's onClickWhatsapp, so the
 * sharing steps are decided in the activity itself.
 */
package app.clicklisteners;

import android.view.View;

import com.selvivex.shortvideoapp.activity.FullVideoCreationActivity;

public final class FullVideoWhatsappClickListener implements View.OnClickListener {
    public final FullVideoCreationActivity activity;

    public FullVideoWhatsappClickListener(FullVideoCreationActivity fullVideoCreationActivity) {
        this.activity = fullVideoCreationActivity;
    }

   @Override
    public final void onClick(View v) {
        this.activity.onClickWhatsapp();
    }
}
