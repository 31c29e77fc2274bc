package v4;

import com.lordavel.topup.model.ApiResponse;
import com.lordavel.topup.model.ServiceCatalogResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** The recharge endpoints, called through Retrofit. */
public interface ApiService {
    @GET("service-catalog/recharge")
    E5.e_2<ServiceCatalogResponse> getRechargeOperators(@Header("Authorization") String authorization);

    @POST("recharge")
    E5.e_2<ApiResponse> recharge(@Header("Authorization") String authorization, @Body i5.C_2 body);
}
