package t0;

/** Stand-in for Volley's Response.Listener under its minified name. */
public interface m_2 {
    void j(Object response);
}
