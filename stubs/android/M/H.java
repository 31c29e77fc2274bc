package M;

import android.view.View;

/** Stand-in for ViewCompat's minified insets entry: the listener goes on the view. */
public final class H {
    public static void u(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
    }
}
