/*
 * Dialog key listener that dismisses the held dialog when the back key code arrives and returns
 * true; any other key returns false so default dialog handling still runs.
 */
package app.clicklisteners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class StatusDialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public StatusDialogBackKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean retval = false;

        if (i == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            retval = true;
        }

        return retval;
    }
}
