/*
 * Dialog key listener that dismisses the held dialog on the back key code and reports it handled;
 * other keys return false and reach the dialog's default handling.
 */
package app.clicklisteners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class StatusUpdateDialogKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public StatusUpdateDialogKeyListener(Dialog dialog) {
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
