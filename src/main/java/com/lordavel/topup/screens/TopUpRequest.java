/*
 * Posts the mobile-banking top-up as a JSON body and adds the token saved in MobileBanking's prefs
 * as a Bearer Authorization header. Volley passes the reply to the given listener and passes
 * failures to the MobileRechargeHost.
 */
package com.lordavel.topup.screens;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lordavel.topup.extras.Helpers;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Mobile-banking top-up request sent as a POST with a JSON body.
 */
class TopUpRequest extends JsonObjectRequest {
    public final MobileBanking activity;

    public TopUpRequest(MobileBanking activity, String url, JSONObject body, Response.Listener listener, MobileRechargeHost errorListener) {
        super(Request.Method.POST, url, body, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        // The header map is rebuilt each time it is asked for, so the current token in prefs is
        // used on every send.
        HashMap headers = new HashMap();
        StringBuilder builder = new StringBuilder("Bearer ");
        Helpers.putToken(this.activity.prefs, builder, headers, "Authorization");
        return headers;
    }
}
