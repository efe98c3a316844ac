package endpoints;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.kotlin.MoneyHashRequestIntent;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The server's order endpoints.
 */
public interface OrderEndpoints {

    /**
     * Places the order the body describes; answers {"data": {"id": ...}}.
     */
    @POST("orders")
    Call<ResponseBody> createOrder(@Header("Authorization") String authorization, @Body JsonObject body);

    /**
     * Opens a MoneyHash payment intent for an order.
     */
    @POST("payments/moneyhash/intents")
    Call<ResponseBody> createMoneyHashIntent(@Header("Authorization") String authorization, @Body MoneyHashRequestIntent body);

    /**
     * Reports which lines of a placed order were upsold ({value, items[{id, quantity}]}).
     */
    @POST("orders/{id}/upsell")
    Call<ResponseBody> updateUpsellItems(@Header("Authorization") String authorization, @Path("id") String orderId, @Body JsonObject body);
}
