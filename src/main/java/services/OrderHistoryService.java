package services;

import com.google.gson.JsonObject;

import network.ApiHeaders;
import network.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The signed-in customer's placed orders on the server.
 */
public class OrderHistoryService extends ApiService<OrderHistoryService.Api> {

    private static OrderHistoryService instance;

    private OrderHistoryService() {
        super(Api.class);
    }

    public static synchronized OrderHistoryService getInstance() {
        if (instance == null) {
            instance = new OrderHistoryService();
        }
        return instance;
    }

    /**
     * The customer's orders, newest first ({"data": [order]}).
     */
    public void fetchOrders(ResponseCallback callback) {
        execute(api.fetchOrders(ApiHeaders.instance.getAuthorization()), callback);
    }

    /**
     * One order ({"data": {"id", "attributes": {..., "items", "total", "status", "status-sequence"}}}).
     */
    public void fetchOrder(String id, ResponseCallback callback) {
        execute(api.fetchOrder(ApiHeaders.instance.getAuthorization(), id), callback);
    }

    /**
     * Rates items of the order ({"ratings": [{"item", "rating"}]}); the answer is the order.
     */
    public void submitRatings(String orderId, JsonObject body, ResponseCallback callback) {
        execute(api.submitRatings(ApiHeaders.instance.getAuthorization(), orderId, body), callback);
    }

    /**
     * Cancels the order while the server still allows it; the answer is the order.
     */
    public void cancelOrder(String orderId, ResponseCallback callback) {
        execute(api.cancelOrder(ApiHeaders.instance.getAuthorization(), orderId), callback);
    }

    /**
     * The server's order endpoints.
     */
    public interface Api {

        @GET("orders")
        Call<ResponseBody> fetchOrders(@Header("Authorization") String authorization);

        @GET("orders/{id}")
        Call<ResponseBody> fetchOrder(@Header("Authorization") String authorization, @Path("id") String id);

        @POST("orders/{id}/ratings")
        Call<ResponseBody> submitRatings(@Header("Authorization") String authorization, @Path("id") String id, @Body JsonObject body);

        @POST("orders/{id}/cancel")
        Call<ResponseBody> cancelOrder(@Header("Authorization") String authorization, @Path("id") String id);
    }
}
