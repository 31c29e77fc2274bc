package com.lordavel.topup.screens;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Success listener of a mobile-banking top-up (type 2). On status true the PIN dialog closes and the
 * purchase confirmation opens with the amount; otherwise the server's message goes on the PIN field.
 */
public final class TopUpResponseListener implements Response.Listener {
    public final MobileBanking activity;
    public final Dialog dialog;
    public final String amount;
    public final EditText pinField;
    public final int type;

    public TopUpResponseListener(MobileBanking activity, Dialog dialog, String amount, EditText pinField, int type) {
        this.activity = activity;
        this.dialog = dialog;
        this.amount = amount;
        this.pinField = pinField;
        this.type = type;
    }

    @Override
    public final void onResponse(Object response) {
        JSONObject json = (JSONObject) response;
        activity.loading.dismiss();
        if (json.optBoolean("status")) {
            dialog.dismiss();
            activity.startActivity(new Intent(activity, PurchaseConfirmActivity.class).putExtra("amount", amount));
        } else {
            pinField.setError(json.optString("message"));
        }
    }
}
