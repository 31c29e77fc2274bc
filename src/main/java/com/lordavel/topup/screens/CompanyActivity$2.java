package com.lordavel.topup.screens;

import java.util.HashMap;
import java.util.Map;

/**
 * Company profile request sent with method code 0 and no body.
 */
class CompanyActivity$2 extends u0.e_2 {
    public final CompanyActivity activity;

    public CompanyActivity$2(CompanyActivity activity, String url, t0.m_2 listener, MobileRechargeHost errorListener) {
        super(0, url, null, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public final Map h() {
        HashMap headers = new HashMap();
        StringBuilder objectBuilder = new StringBuilder("Bearer ");
        b1.a_2.m(this.activity.prefs, objectBuilder, headers, "Authorization");
        return headers;
    }
}
