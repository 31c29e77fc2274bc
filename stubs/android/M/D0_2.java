package M;

import android.view.View;
import android.view.Window;

/** Stand-in for the minified insets controller of API 26 to 29: a system UI flag on the decor view. */
public class D0_2 extends r5.m_2 {
    public final Window window;
    public final e4.c_2 keyboard;

    public D0_2(Window window, e4.c_2 keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }

    @Override
    public void N(boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(light ? flags | flag : flags & ~flag);
    }
}
