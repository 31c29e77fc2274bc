package E5;

import retrofit2.Converter;

/**
 * Stand-in for Retrofit's built-in converters under their minified name. The real Retrofit puts its
 * own built-in converters (request and response bodies passed through) ahead of every factory, so
 * this one has nothing left to convert.
 */
public final class c_2 extends Converter.Factory {
    public c_2(int kind) {
    }
}
