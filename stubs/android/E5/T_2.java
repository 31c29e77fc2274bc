package E5;

import retrofit2.Response;

/** Stand-in for Retrofit's Response under its minified name: a the raw reply, b the body, c the error body. */
public final class T_2 {
    public final Raw a;
    public final Object b;
    public final i5.I_2 c;

    public T_2(Response<?> response) {
        a = new Raw(response.code());
        b = response.body();
        c = response.errorBody() == null ? null : new i5.I_2(response.errorBody());
    }

    /** Stand-in for the raw HTTP reply: l is its code. */
    public static final class Raw {
        public final int l;

        Raw(int code) {
            l = code;
        }

        public boolean isSuccessful() {
            return l >= 200 && l < 300;
        }
    }
}
