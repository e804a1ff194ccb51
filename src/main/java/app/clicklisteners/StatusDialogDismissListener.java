package app.clicklisteners;

import android.app.Dialog;
import android.view.View;

import com.selvivex.shortvideoapp.activity.StatusViewActivity;
import com.selvivex.shortvideoapp.model.VideoList_Model;

import java.util.ArrayList;

/**
 * Closes the given dialog when a button inside it is clicked.
 */
public final class StatusDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public StatusDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;

        ArrayList<VideoList_Model.Datas.Datass> updatelistiem = StatusViewActivity.updatelistiem;
        dialog.dismiss();
    }
}
