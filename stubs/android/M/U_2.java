package M;

import java.util.WeakHashMap;

/** Stand-in for ViewCompat's minified holder of its per-view map. */
public final class U_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
