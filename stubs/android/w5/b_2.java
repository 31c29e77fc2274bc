package w5;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/** Stand-in for HttpLoggingInterceptor under its minified name: b is the level, 1 none to 4 body. */
public final class b_2 implements Interceptor {
    public int b;

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.values()[Math.max(b - 1, 0)];
        return new HttpLoggingInterceptor().setLevel(level).intercept(chain);
    }
}
