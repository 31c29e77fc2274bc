/*
 * Declares the recharge calls that Retrofit turns into requests, with paths relative to its base
 * URL.
 */
package v4;

import com.lordavel.topup.model.ApiResponse;
import com.lordavel.topup.model.ServiceCatalogResponse;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The recharge endpoints, called through Retrofit. */
public interface ApiService {
    /**
     * The caller passes the whole Authorization value, including its prefix.
     */
    @GET("service-catalog/recharge")
    Call<ServiceCatalogResponse> getRechargeOperators(@Header("Authorization") String authorization);

    /**
     * A raw RequestBody lets the caller choose the body's content type.
     */
    @POST("recharge")
    Call<ApiResponse> recharge(@Header("Authorization") String authorization, @Body RequestBody body);
}
