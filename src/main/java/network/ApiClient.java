package network;

/** Holds the shared Retrofit client. BASE_URL is the api.server setting when one is given. */
public class ApiClient {
    public static A1.d_2 retrofit;
    public static final String BASE_URL = System.getProperty("api.server", "https://topup.example/api/");
}
