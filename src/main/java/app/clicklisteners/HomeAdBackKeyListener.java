/*
 * Dialog key listener that closes the held dialog when the back key code arrives and reports the
 * key handled; any other key returns false so default dialog handling runs.
 */
package app.clicklisteners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

public final class HomeAdBackKeyListener implements DialogInterface.OnKeyListener {
    public final Dialog dialog;

    public HomeAdBackKeyListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean retVal = false;

        if (i == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss();
            retVal = true;
        }

        return retVal;
    }
}
