/*
 * A GET for the admin list whose Authorization header carries the saved token.
 */
package com.lordavel.topup.screens;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.lordavel.topup.extras.Helpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Admin list request sent as a GET with no body.
 */
class AdminListRequest extends JsonObjectRequest {
    public final ChatActivity activity;

    public AdminListRequest(ChatActivity activity, String url, Response.Listener listener, MobileRechargeHost errorListener) {
        super(Request.Method.GET, url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map getHeaders() {
        HashMap headers = new HashMap();
        StringBuilder objectBuilder = new StringBuilder("Bearer ");
        Helpers.putToken(this.activity.prefs, objectBuilder, headers, "Authorization");
        return headers;
    }
}
