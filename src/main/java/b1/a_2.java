package b1;

import android.widget.EditText;

import com.lordavel.topup.extras.SharedPreferenceManager;

import java.util.HashMap;

/** Helpers shared by several screens. */
public final class a_2 {
    // The field's text, trimmed.
    public static String e(EditText field) {
        return field.getText().toString().trim();
    }

    // Appends the saved token to the builder and puts the result in the headers under key.
    public static void m(SharedPreferenceManager prefs, StringBuilder builder, HashMap headers, String key) {
        builder.append(prefs.getToken());
        headers.put(key, builder.toString());
    }
}
