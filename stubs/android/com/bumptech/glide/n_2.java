package com.bumptech.glide;

import android.widget.ImageView;

import java.util.WeakHashMap;

/** Stand-in for Glide's RequestManager under its minified name: r(url) starts a load, o(target) clears one. */
public final class n_2 {
    /** The load each image view is waiting for; only that load may set the view's image. */
    static final WeakHashMap<ImageView, k_2> loads = new WeakHashMap<>();

    public k_2 r(String url) {
        return new k_2(url);
    }

    public void o(l_2 target) {
        loads.remove(target.view);
    }
}
