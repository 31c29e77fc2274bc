package E5;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

/**
 * Stand-in for Retrofit's Platform under its minified name: its default call adapters and converters.
 * Both lists are empty, because the real Retrofit adds its own defaults, which answer on the callback
 * executor.
 */
public final class b_2 {
    public List<CallAdapter.Factory> a(Executor callbackExecutor) {
        return Collections.emptyList();
    }

    public List<Converter.Factory> b() {
        return Collections.emptyList();
    }
}
