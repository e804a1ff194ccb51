package app.clicklisteners;

import android.app.Dialog;
import android.view.View;

import com.selvivex.shortvideoapp.activity.HomeActivity;

import java.util.Objects;

/**
 * Keeps the category id it was made with and fetches that category once the dialog is closed.
 */
public final class EffectsFetchClickListener implements View.OnClickListener {
    public final HomeActivity activity;

    public final Dialog dialog;

    public final int categoryId;

    public EffectsFetchClickListener(HomeActivity activity, Dialog dialog, int categoryId) {
        this.activity = activity;
        this.dialog = dialog;
        this.categoryId = categoryId;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        // Closes the dialog first, so it is not left showing while fetchEffectsList runs.
        dialog.dismiss();
        activity.fetchEffectsList(categoryId);
    }
}
