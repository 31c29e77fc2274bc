package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

/** Stand-in for Glide, which needs Android's build tools, under its minified name: the entry points. */
public final class b_2 {
    public static n_2 f(Activity activity) {
        return new n_2();
    }

    public static Retriever c(Context context) {
        return new Retriever();
    }

    /** Stand-in for Glide's request-manager retriever. */
    public static final class Retriever {
        public n_2 b(Activity activity) {
            return new n_2();
        }

        public n_2 c(Activity activity) {
            return new n_2();
        }
    }
}
