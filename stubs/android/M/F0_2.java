package M;

import android.view.Window;
import android.view.WindowInsetsController;

/** Stand-in for the minified insets controller of API 30 and above. */
public final class F0_2 extends r5.m_2 {
    public final WindowInsetsController controller;
    public final e4.c_2 keyboard;
    public Window k;

    public F0_2(WindowInsetsController controller, e4.c_2 keyboard) {
        this.controller = controller;
        this.keyboard = keyboard;
    }

    @Override
    public void N(boolean light) {
        int flag = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        controller.setSystemBarsAppearance(light ? flag : 0, flag);
    }
}
