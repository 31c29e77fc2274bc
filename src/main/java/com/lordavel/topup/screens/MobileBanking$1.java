package com.lordavel.topup.screens;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Mobile-banking top-up request sent with method code 1 (POST) and a JSON body.
 */
class MobileBanking$1 extends u0.e_2 {
    public final MobileBanking activity;

    public MobileBanking$1(MobileBanking activity, String url, JSONObject body, t0.m_2 listener, MobileRechargeHost errorListener) {
        super(1, url, body, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map h() {
        HashMap headers = new HashMap();
        StringBuilder builder = new StringBuilder("Bearer ");
        b1.a_2.m(this.activity.prefs, builder, headers, "Authorization");
        return headers;
    }
}
