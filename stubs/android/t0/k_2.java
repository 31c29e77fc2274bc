package t0;

import com.android.volley.RequestQueue;

/** Stand-in for Volley's RequestQueue under its minified name: a(...) adds, e.a() clears the cache. */
public final class k_2 {
    public final RequestQueue queue;
    public final CacheClearer e;

    public k_2(RequestQueue queue) {
        this.queue = queue;
        this.e = new CacheClearer(queue);
    }

    public void a(j_2 request) {
        request.setShouldCache(request.p);
        if (request.r != null) {
            request.setRetryPolicy(request.r);
        }
        queue.add(request);
    }

    public static final class CacheClearer {
        public final RequestQueue queue;

        CacheClearer(RequestQueue queue) {
            this.queue = queue;
        }

        public void a() {
            queue.getCache().clear();
        }
    }
}
