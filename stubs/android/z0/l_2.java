package z0;

/** Stand-in for Glide's DiskCacheStrategy under its minified name; this stand-in keeps no cache. */
public final class l_2 {
    public static final l_2 b = new l_2();
}
