/*
 * Wraps a ProgressDialog that says "Loading..." and that only show and dismiss control.
 */
package com.lordavel.topup.extras;

import android.app.ProgressDialog;
import android.content.Context;

/** A loading dialog the user cannot cancel. */
public class Loading {
    public final ProgressDialog dialog;

    public Loading(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        // Back presses and outside taps do not close it, so every show needs a matching dismiss.
        dialog.setCancelable(false);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
