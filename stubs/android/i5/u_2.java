package i5;

import java.util.ArrayList;

import okhttp3.HttpUrl;

/** Stand-in for HttpUrl under its minified name: g holds the path segments. */
public final class u_2 {
    public final HttpUrl url;
    public final ArrayList g;

    public u_2(HttpUrl url) {
        this.url = url;
        this.g = new ArrayList<>(url.pathSegments());
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
