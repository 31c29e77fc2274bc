package A1;

import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Stand-in for Retrofit under its minified name: the real Retrofit built from the given parts. */
public final class d_2 {
    public final Retrofit retrofit;

    public d_2(OkHttpClient client, HttpUrl baseUrl, List converters, List adapters, E5.a_2 callbackExecutor) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(client)
                .baseUrl(baseUrl)
                .callbackExecutor(callbackExecutor);
        for (Object factory : converters) {
            builder.addConverterFactory((Converter.Factory) factory);
        }
        for (Object factory : adapters) {
            builder.addCallAdapterFactory((CallAdapter.Factory) factory);
        }
        // build() adds Retrofit's built-in converters and default call adapters around these
        // factories; the real constructor keeps the lists it is given.
        retrofit = builder.build();
    }
}
