package E5;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Stand-in for Retrofit's Call under its minified name: u(callback) enqueues, answers come on the executor. */
public final class e_2<T> {
    private final Call<T> call;
    private final Executor callbackExecutor;

    public e_2(Call<T> call, Executor callbackExecutor) {
        this.call = call;
        this.callbackExecutor = callbackExecutor;
    }

    public void u(h callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
                callbackExecutor.execute(() -> callback.a(e_2.this, new T_2(response)));
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                callbackExecutor.execute(() -> callback.f(e_2.this, t));
            }
        });
    }
}
