package app.clicklisteners;

import android.app.Dialog;
import android.view.View;

import com.selvivex.shortvideoapp.activity.HomeActivity;

/**
 * Retry of the home screen's no-internet dialog: closes it and loads the home data again, which
 * shows a fresh dialog if the network is still down.
 */
public final class HomeRetryLoadClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final Dialog dialog;

    public HomeRetryLoadClickListener(HomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        this.activity.loadData();
    }
}
