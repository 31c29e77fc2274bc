package E5;

/** Stand-in for Retrofit's Callback under its minified name: a on a response, f on a failure. */
public interface h {
    void a(e_2 call, T_2 response);

    void f(e_2 call, Throwable t);
}
