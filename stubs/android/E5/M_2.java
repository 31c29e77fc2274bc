package E5;

/** Stand-in for Retrofit's Platform holder under its minified name: a is the main-thread executor. */
public final class M_2 {
    public static final a_2 a = new a_2();
    public static final b_2 c = new b_2();
}
