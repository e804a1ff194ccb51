package app.clicklisteners;

import android.app.Dialog;
import android.view.View;

import com.selvivex.shortvideoapp.activity.HomeActivity;

import java.util.Objects;

/**
 * Keeps the list position captured at bind time and passes it on once the dialog is closed.
 */
public final class EffectsFetchClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public final Dialog dialog;

    public final int position;

    public EffectsFetchClickListener(HomeActivity activity, Dialog dialog, int i) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        HomeActivity activity = this.activity;
        Dialog dialog = this.dialog;
        int i = this.position;
        Objects.requireNonNull(activity);
        // Closes the dialog first, so it is not left showing while fetchEffectsList runs.
        dialog.dismiss();
        activity.fetchEffectsList(i);
    }
}
