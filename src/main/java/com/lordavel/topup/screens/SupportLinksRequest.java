/*
 * Fetches the support links with a GET that has no body. It adds the token saved in Complain's
 * prefs as a Bearer Authorization header, and the tests check that header as "Bearer " followed by
 * the token.
 */
package com.lordavel.topup.screens;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lordavel.topup.extras.Helpers;

import java.util.HashMap;
import java.util.Map;

class SupportLinksRequest extends JsonObjectRequest {
    public final Complain activity;

    public SupportLinksRequest(Complain activity, String url, Response.Listener listener, MobileRechargeHost errorListener) {
        super(Request.Method.GET, url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        StringBuilder builder = new StringBuilder("Bearer ");
        Helpers.putToken(this.activity.prefs, builder, headers, "Authorization");
        return headers;
    }
}
