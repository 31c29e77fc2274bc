package e4;

import android.view.View;

/** Stand-in for the minified keyboard controller: it holds the view it controls. */
public final class c_2 {
    public final View a;

    public c_2(View view) {
        a = view;
    }
}
