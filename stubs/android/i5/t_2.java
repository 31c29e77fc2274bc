package i5;

import okhttp3.HttpUrl;

/** Stand-in for HttpUrl.Builder under its minified name: c(base, input) parses, a() builds. */
public final class t_2 {
    private HttpUrl parsed;

    public t_2 c(HttpUrl base, String input) {
        parsed = base == null ? HttpUrl.get(input) : base.resolve(input);
        return this;
    }

    public HttpUrl a() {
        return parsed;
    }
}
