package i5;

import okhttp3.HttpUrl;

/** Stand-in for HttpUrl.Builder under its minified name: c(base, input) parses, a() builds. */
public final class t_2 {
    private HttpUrl parsed;

    public t_2 c(u_2 base, String input) {
        parsed = base == null ? HttpUrl.get(input) : base.url.resolve(input);
        return this;
    }

    public u_2 a() {
        return new u_2(parsed);
    }
}
