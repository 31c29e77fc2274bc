/*
 * Holds a Context given at construction; it has no other state.
 */
package com.lordavel.topup.extras;

import android.content.Context;

public class ResponseMsg {
    public final Context context;

    public ResponseMsg(Context context) {
        this.context = context;
    }
}
