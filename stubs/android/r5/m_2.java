package r5;

import android.content.Context;

import com.android.volley.toolbox.Volley;

/**
 * Stand-in for the minified class that merges the insets-controller base with Volley's entry point:
 * N sets the status bar's light appearance, C makes a Volley request queue.
 */
public abstract class m_2 {
    public abstract void N(boolean light);

    public static t0.k_2 C(Context context) {
        return new t0.k_2(Volley.newRequestQueue(context));
    }
}
