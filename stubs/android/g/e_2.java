package g;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for AppCompat's AlertDialog.Builder under its minified name, built on the platform one. */
public class e_2 extends AlertDialog.Builder {
    public final b_2 a = new b_2();

    public e_2(Context context) {
        super(context);
    }

    @Override
    public AlertDialog create() {
        setPositiveButton(a.g, a.h);
        return super.create();
    }
}
