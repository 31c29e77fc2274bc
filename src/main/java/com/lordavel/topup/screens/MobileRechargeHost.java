/*
 * Lets one error listener serve several screens. target is the screen, and type picks the class it
 * is cast to, so that screen's loading dialog can be found and closed before a toast reports the
 * failure.
 */
package com.lordavel.topup.screens;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lordavel.topup.adapters.RechargeOperatorAdapter;
import com.lordavel.topup.extras.Loading;

/**
 * Holds a screen for its listeners. As a request's error listener it dismisses that screen's
 * loading dialog and shows the error; type picks the screen's kind.
 */
public final class MobileRechargeHost implements Response.ErrorListener, RechargeOperatorAdapter.OnOperatorSelected {
    public final Object target;
    public final int type;

    public MobileRechargeHost(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Types 1, 2, 3 and 5 pick ChatActivity, CompanyActivity, Complain and MobileBanking. Any
        // other value, 4 included, means NotificationActivity. A target of a different class
        // throws ClassCastException here.
        Loading loading = switch (type) {
            case 1 -> ((ChatActivity) target).loading;
            case 2 -> ((CompanyActivity) target).loading;
            case 3 -> ((Complain) target).loading;
            case 5 -> ((MobileBanking) target).loading;
            default -> ((NotificationActivity) target).loadingDialog;
        };
        loading.dismiss();
        // A reply with an HTTP status gives, for example, "Server error: 500". With no reply at
        // all, the Volley message follows "Network error: ".
        String message = error.networkResponse != null
                ? "Server error: " + error.networkResponse.statusCode
                : "Network error: " + error.getMessage();
        Toast.makeText((Context) target, message, Toast.LENGTH_LONG).show();
    }
}
