/*
 * Closes the dialog on a tap, whatever the action or button.
 */
package com.lordavel.topup.screens;

import android.content.DialogInterface;

/** A dialog button; action 0 closes the dialog. */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int action;

    public DialogButtonListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Neither action nor which is read, so every button only dismisses.
        dialog.dismiss();
    }
}
