package i5;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/** Stand-in for OkHttpClient under its minified name: the real client built from the builder's interceptors. */
public final class A_2 {
    public final OkHttpClient client;

    public A_2(z_2 builder) {
        OkHttpClient.Builder real = new OkHttpClient.Builder();
        for (Interceptor interceptor : builder.c) {
            real.addInterceptor(interceptor);
        }
        client = real.build();
    }
}
