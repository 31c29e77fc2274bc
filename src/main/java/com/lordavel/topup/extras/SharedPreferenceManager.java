/*
 * Reads the saved login token from the private "user" preferences file.
 */
package com.lordavel.topup.extras;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's saved login: preferences "user", key "token". */
public class SharedPreferenceManager {
    public final SharedPreferences prefs;

    public SharedPreferenceManager(Context context) {
        prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public String getToken() {
        // With no token saved this returns an empty string, so the request header becomes just
        // "Bearer ".
        return prefs.getString("token", "");
    }
}
