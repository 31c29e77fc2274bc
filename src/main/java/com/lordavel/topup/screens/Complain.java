/*
 * Support screen with Telegram and WhatsApp cards. onCreate builds the support URL from a native
 * string and looks up the views. Each onResume sends a fresh Volley request, and
 * SupportLinksListener attaches the card click listeners when the response arrives. Until a
 * response with a true status comes back, the cards get no click listener from this code.
 */
package com.lordavel.topup.screens;

import M.C0_2;
import M.D0_2;
import M.F0_2;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lordavel.topup.R;
import com.lordavel.topup.extras.Loading;
import com.lordavel.topup.extras.ResponseMsg;
import com.lordavel.topup.extras.SharedPreferenceManager;
import com.lordavel.topup.utils.Base;


public class Complain extends g.i {
    public static final int RESULT_NONE;
    public CardView whatsappCard;
    public ResponseMsg responseMsg;
    public String supportUrl;
    public SharedPreferenceManager prefs;
    public CardView telegramCard;
    public Loading loading;

    static {
        RESULT_NONE = 0;
        // Loaded once, at class initialization, before getSupport() is called.
        System.loadLibrary("native-lib");
    }

    private native String getSupport();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        androidx.activity.p_2.a(this);

        Window window = this.getWindow();
        View decorView = this.getWindow().getDecorView();
        e4.c_2 insets = new e4.c_2(decorView);
        int version = Build.VERSION.SDK_INT;

        r5.m_2 controller;
        // The controller class depends on the SDK level: F0_2 from 30 up, D0_2 from 26, and C0_2
        // below that.
        if (version >= 30) {
            F0_2 modernController = new F0_2(window.getInsetsController(), insets);
            controller = modernController;
            modernController.k = window;
        } else {
            controller = version >= 26 ? new D0_2(window, insets) : new C0_2(window, insets);
        }

        controller.N(false);
        this.setContentView(R.layout.activity_complain);
        View rootView = this.findViewById(R.id.main);
        InsetsApplier insetsListener = new InsetsApplier(25);
        M.H.u(rootView, insetsListener);
        // The native value has three ':'-separated parts: the first two are decoded, the third is appended
        String encodedSupport = this.getSupport();
        String[] parts = encodedSupport.split(":");
        StringBuilder prefix;
        // Any count other than three leaves supportUrl null for onResume. With three parts, the
        // URL is Base.decode of the first two followed by the third.
        if (parts.length == 3) {
            prefix = new StringBuilder();
            prefix.append(Base.decode(parts[0], parts[1]));
            prefix.append(parts[2]);
            this.supportUrl = prefix.toString();
        }

        this.whatsappCard = this.findViewById(R.id.whatsappCard);
        this.telegramCard = this.findViewById(R.id.telegramCard);
        this.responseMsg = new ResponseMsg(this);
        this.loading = new Loading(this);
        this.prefs = new SharedPreferenceManager(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.loading.show();
        // Runs on every resume, so returning to the screen fetches the links again.
        // MobileRechargeHost is given code 3.
        Request request = new SupportLinksRequest(this, this.supportUrl, new SupportLinksListener(this), new MobileRechargeHost(this, 3));
        request.setShouldCache(false);

        RequestQueue queue = Volley.newRequestQueue(this);
        // 10000 ms initial timeout, with Volley's default retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(request);
        // Clears the new queue's cache; together with setShouldCache(false), this keeps the links
        // from being served from cache.
        queue.getCache().clear();
    }
}
