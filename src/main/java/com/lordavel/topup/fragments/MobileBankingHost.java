package com.lordavel.topup.fragments;

import androidx.fragment.app.s_2;

/** Holds the fragment that mobile-banking service taps start from. */
public final class MobileBankingHost {
    public final s_2 fragment;

    public MobileBankingHost(s_2 fragment) {
        this.fragment = fragment;
    }
}
