package t0;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Collections;
import java.util.Map;

/** Stand-in for Volley's Request under its minified name: p is "should cache", r the retry policy, h() the headers. */
public abstract class j_2 extends Request<Object> {
    public boolean p = true;
    public H1.k_2 r;

    public j_2(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    public Map<String, String> h() {
        return Collections.emptyMap();
    }

    @Override
    public final Map<String, String> getHeaders() {
        return h();
    }
}
