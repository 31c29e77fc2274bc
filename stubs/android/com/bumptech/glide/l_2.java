package com.bumptech.glide;

import android.widget.ImageView;

/** Stand-in for Glide's image-view target under its minified name. */
public final class l_2 {
    public final ImageView view;

    public l_2(ImageView view) {
        this.view = view;
    }
}
