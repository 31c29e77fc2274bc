package E5;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Stand-in for Retrofit's service proxy handler under its minified name: calls go to Retrofit's own service. */
public final class U_2 implements InvocationHandler {
    private final A1.d_2 retrofit;
    private Object service;

    public U_2(A1.d_2 retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (service == null) {
            service = retrofit.retrofit.create(method.getDeclaringClass());
        }
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
