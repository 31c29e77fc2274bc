package M;

import android.view.Window;

/** Stand-in for the minified insets controller below API 26; it works as the API 26 one does. */
public final class C0_2 extends D0_2 {
    public C0_2(Window window, e4.c_2 keyboard) {
        super(window, keyboard);
    }
}
