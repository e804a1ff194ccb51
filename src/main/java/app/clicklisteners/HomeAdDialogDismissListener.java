package app.clicklisteners;

import android.app.Dialog;
import android.view.View;

import com.selvivex.shortvideoapp.activity.HomeActivity;
import com.selvivex.shortvideoapp.custom_ads.NativeAdModel;

import java.util.ArrayList;

/**
 * Closes the given ad dialog when a button inside it is clicked.
 */
public final class HomeAdDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public HomeAdDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;

        ArrayList<NativeAdModel.Datass> adsList = HomeActivity.adsList;
        dialog.dismiss();
    }
}
