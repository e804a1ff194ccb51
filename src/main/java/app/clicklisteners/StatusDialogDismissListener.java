/*
 * Click handler that dismisses the held dialog at once, without checking whether an owning
 * activity is finishing.
 */
package app.clicklisteners;

import android.app.Dialog;
import android.view.View;

public final class StatusDialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public StatusDialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
