package d5;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for the minified charsets holder: a is UTF-8. */
public final class a_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
