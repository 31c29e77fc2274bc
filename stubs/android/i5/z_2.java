package i5;

import java.util.ArrayList;

import okhttp3.Interceptor;

/** Stand-in for OkHttpClient.Builder under its minified name: c holds the interceptors. */
public final class z_2 {
    public final ArrayList<Interceptor> c = new ArrayList<>();
}
