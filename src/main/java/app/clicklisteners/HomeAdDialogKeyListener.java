/*
 * Dialog key listener that closes the held dialog on the back key code and returns true; other
 * keys return false and pass on to the dialog's default handling.
 */
package app.clicklisteners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class HomeAdDialogKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public HomeAdDialogKeyListener(Dialog dialog) {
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
