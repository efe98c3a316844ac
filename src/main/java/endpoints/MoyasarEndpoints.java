package endpoints;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The server's Moyasar gateway endpoint.
 */
public interface MoyasarEndpoints {

    /**
     * The brand's Moyasar settings for the card form.
     */
    @GET("payments/moyasar/config")
    Call<ResponseBody> getConfig(@Header("Authorization") String authorization);

    /**
     * The order's card payment ({order, amount}): its id and status ("paid" or "failed").
     */
    @POST("payments/moyasar")
    Call<ResponseBody> pay(@Header("Authorization") String authorization, @Body JsonObject payment);
}
