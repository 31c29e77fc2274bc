package android.support.v4.media.session;

import okhttp3.MediaType;

/** Stand-in for the minified media-type parser: E(text) gives the media type, or null when it is not one. */
public final class b_2 {
    public static i5.w_2 E(String text) {
        MediaType type = MediaType.parse(text);
        return type == null ? null : new i5.w_2(type);
    }
}
