package androidx.fragment.app;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;

/** Stand-in for AndroidX's Fragment under its minified name, on the platform Fragment. */
public class s_2 extends Fragment {
    public final void M(Intent intent) {
        startActivity(intent);
    }

    public final Context I() {
        return getActivity();
    }
}
