package androidx.activity;

import android.app.Activity;
import android.os.Build;

/** Stand-in for EdgeToEdge under its minified name: the content is laid out behind the system bars. */
public final class p_2 {
    public static void a(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            activity.getWindow().setDecorFitsSystemWindows(false);
        }
    }
}
