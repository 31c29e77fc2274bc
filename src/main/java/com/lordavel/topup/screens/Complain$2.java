package com.lordavel.topup.screens;

import java.util.HashMap;
import java.util.Map;

class Complain$2 extends u0.e_2 {
    public final Complain activity;

    public Complain$2(Complain activity, String url, t0.m_2 listener, MobileRechargeHost errorListener) {
        super(0, url, null, listener, errorListener);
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
