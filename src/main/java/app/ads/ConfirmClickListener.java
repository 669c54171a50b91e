/*
 * Runs the owning ConfirmDialog's onConfirm when a dialog button is pressed, then dismisses the
 * dialog, so the confirm action happens before the dialog closes.
 */
package app.ads;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final ConfirmDialog owner;

    public ConfirmClickListener(ConfirmDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.onConfirm();
        dialogInterface.dismiss();
    }
}
