package i5;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import okhttp3.MediaType;

/** Stand-in for MediaType under its minified name: a(default) gives its charset. */
public final class w_2 {
    public static final Pattern d = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    public final MediaType type;

    public w_2(MediaType type) {
        this.type = type;
    }

    public Charset a(Charset defaultCharset) {
        return type.charset(defaultCharset);
    }

    @Override
    public String toString() {
        return type.toString();
    }
}
