package app.clicklisteners;

import android.app.Dialog;
import android.view.View;

import com.selvivex.shortvideoapp.activity.StatusViewActivity;

import java.util.Objects;

public final class StatusRetryClickListener2 implements View.OnClickListener {
    public final StatusViewActivity activity;
    public final Dialog dialog;
    public final int position;

    public StatusRetryClickListener2(StatusViewActivity activity, Dialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        StatusViewActivity activity = this.activity;
        Dialog dialog = this.dialog;
        int position = this.position;
        Objects.requireNonNull(activity);
        // The error dialog is dismissed before the refetch for this position starts.
        dialog.dismiss();
        activity.fetchVideoList(position);
        // Set after fetchVideoList returns, so it overrides whatever that call left in isLoading.
        activity.isLoading = false;
    }
}
