package com.lordavel.topup.extras;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/** Helpers shared by several screens. */
public final class Helpers {
    // The field's text, trimmed.
    public static String trimmedText(EditText field) {
        return field.getText().toString().trim();
    }

    // Appends the saved token to the builder and puts the result in the headers under key.
    public static void putToken(SharedPreferenceManager prefs, StringBuilder builder, HashMap headers, String key) {
        builder.append(prefs.getToken());
        headers.put(key, builder.toString());
    }

    // Queues a GET of url with the saved token; the JSON answer goes to listener, an error to a toast.
    public static void get(Context context, String url, SharedPreferenceManager prefs, Response.Listener listener) {
        Request request = new JsonObjectRequest(Request.Method.GET, url, null, listener,
                error -> Toast.makeText(context, "Network error: " + error, Toast.LENGTH_LONG).show()) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap headers = new HashMap();
                putToken(prefs, new StringBuilder("Bearer "), headers, "Authorization");
                return headers;
            }
        };
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        Volley.newRequestQueue(context).add(request);
    }
}
