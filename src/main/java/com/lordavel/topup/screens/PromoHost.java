package com.lordavel.topup.screens;

import android.content.Context;

/** Holds the screen that promo taps start from. */
public final class PromoHost {
    public final Context context;

    public PromoHost(Context context) {
        this.context = context;
    }
}
