package services;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Card payments checked by the server with the gateway.
 */
public class FoodicsPaymentService extends ApiService<FoodicsPaymentService.Api> {

    public FoodicsPaymentService() {
        super(Api.class);
    }

    /**
     * The server's payment endpoints.
     */
    public interface Api {

        /**
         * Asks whether a Tap charge paid an order ({"order-id", "charge-id"}); answers an error
         * when the gateway declined it.
         */
        @POST("payments/tap/verify")
        Call<ResponseBody> verifyTapCharge(@Header("Authorization") String authorization, @Body JsonObject body);
    }
}
