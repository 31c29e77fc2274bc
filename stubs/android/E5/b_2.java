package E5;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Stand-in for Retrofit's Platform under its minified name: its default call adapters and converters. */
public final class b_2 {
    /** One call-adapter factory: a service method returning e_2 gets its Call wrapped in e_2. */
    public List<CallAdapter.Factory> a(Executor callbackExecutor) {
        return Collections.singletonList(new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                if (getRawType(returnType) != e_2.class) {
                    return null;
                }
                Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
                return new CallAdapter<Object, e_2<Object>>() {
                    @Override
                    public Type responseType() {
                        return responseType;
                    }

                    @Override
                    public e_2<Object> adapt(Call<Object> call) {
                        return new e_2<>(call, callbackExecutor);
                    }
                };
            }
        });
    }

    public List<Converter.Factory> b() {
        return Collections.emptyList();
    }
}
