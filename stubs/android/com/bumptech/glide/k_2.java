package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Glide's RequestBuilder under its minified name: J(view) shows the placeholder, fetches
 * the URL off the main thread and sets the decoded image on the main thread; on failure the
 * placeholder stays.
 */
public final class k_2 {
    private final String url;
    private int placeholder;

    k_2(String url) {
        this.url = url;
    }

    public k_2 f(z0.l_2 diskCacheStrategy) {
        return this;
    }

    public k_2 s(int placeholderId) {
        placeholder = placeholderId;
        return this;
    }

    public k_2 h() {
        return this;
    }

    public void J(ImageView view) {
        n_2.loads.put(view, this);
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        if (url == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    main.post(() -> {
                        if (n_2.loads.get(view) == this) {
                            view.setImageBitmap(bitmap);
                        }
                    });
                }
            } catch (IOException e) {
                // The placeholder stays.
            }
        }).start();
    }
}
