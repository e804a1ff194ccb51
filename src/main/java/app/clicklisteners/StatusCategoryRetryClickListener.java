/*
 * Retries loading one category's videos after an error: the dialog is closed, fetchVideoList runs
 * for the stored category id, and the activity's isLoading flag is cleared.
 */
package app.clicklisteners;

import android.app.Dialog;
import android.view.View;

import com.selvivex.shortvideoapp.activity.StatusViewActivity;

import java.util.Objects;

public final class StatusCategoryRetryClickListener implements View.OnClickListener {
    public final StatusViewActivity activity;
    public final Dialog dialog;
    public final int categoryId;

    public StatusCategoryRetryClickListener(StatusViewActivity activity, Dialog dialog, int categoryId) {
        this.activity = activity;
        this.dialog = dialog;
        this.categoryId = categoryId;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(activity);
        // The error dialog is dismissed before the refetch of this category starts.
        dialog.dismiss();
        activity.fetchVideoList(categoryId);
        // This is set after fetchVideoList returns, whatever that call did with the flag.
        activity.isLoading = false;
    }
}
