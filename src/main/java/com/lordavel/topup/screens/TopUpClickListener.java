/*
 * Submits a mobile banking top-up from a PIN dialog. On click it checks the PIN, then posts the
 * bank name, number, amount, type and PIN as JSON to MobileBanking's bankingUrl. The form values
 * are fixed when the listener is built; only the PIN is read at click time. TopUpResponseListener
 * receives the dialog, the amount and the PIN field for the success path.
 */
package com.lordavel.topup.screens;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lordavel.topup.extras.Helpers;

import org.json.JSONException;
import org.json.JSONObject;

public final class TopUpClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final EditText pinField;
    public final MobileBanking activity;
    public final String type;
    public final String bankName;
    public final String number;
    public final String amount;

    public TopUpClickListener(MobileBanking activity, EditText pinField, String bankName, String type, String number, String amount,
                              Dialog dialog) {
        this.activity = activity;
        this.pinField = pinField;
        this.bankName = bankName;
        this.type = type;
        this.number = number;
        this.amount = amount;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        String bankName = this.bankName;
        String type = this.type;
        String number = this.number;
        String amount = this.amount;
        MobileBanking activity = this.activity;
        String pin = Helpers.trimmedText(pinField);
        // Only the length of the trimmed text is checked. "123456" passes, while "12345" gets the
        // Bengali error message and focus.
        if (pin.length() != 6) {
            pinField.setError("৬ সংখ্যার পিন দিন");
            this.pinField.requestFocus();
        } else {
            // This method never dismisses the dialog; it is handed on to TopUpResponseListener.
            activity.loading.show();
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("mbank_name", bankName);
                jSONObject.put("number", number);
                jSONObject.put("amount", amount);
                jSONObject.put("type", type);
                jSONObject.put("pin", pin);
                TopUpResponseListener successListener = new TopUpResponseListener(activity, dialog, amount, pinField, 2);
                // MobileRechargeHost is given code 5. A new queue is made for each valid click,
                // and each click sends its own request.
                Request request = new TopUpRequest(activity, activity.bankingUrl, jSONObject, successListener, new MobileRechargeHost(activity, 5));
                RequestQueue queue = Volley.newRequestQueue(activity);
                // 10000 ms initial timeout, with Volley's default retry count and backoff
                // multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(request);
            } catch (org.json.JSONException e) {
                throw new java.lang.RuntimeException(e);
            }
        }
    }
}
