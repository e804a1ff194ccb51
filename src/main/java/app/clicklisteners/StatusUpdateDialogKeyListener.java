package app.clicklisteners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.selvivex.shortvideoapp.activity.StatusViewActivity;
import com.selvivex.shortvideoapp.model.VideoList_Model;

import java.util.ArrayList;

/**
 * Lets the back key close the given dialog.
 */
public final class StatusUpdateDialogKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public StatusUpdateDialogKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Dialog dialog = this.dialog;
        ArrayList<VideoList_Model.Datas.Datass> updatelistiem = StatusViewActivity.updatelistiem;
        boolean retval = false;

        if (i == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            retval = true;
        }

        return retval;
    }
}
