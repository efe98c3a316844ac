package services;

import com.google.gson.JsonObject;

import network.ApiHeaders;
import network.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The server's check of an order before it is placed.
 */
public class CheckoutService extends ApiService<CheckoutService.Api> {

    private static CheckoutService instance;

    private CheckoutService() {
        super(Api.class);
    }

    public static synchronized CheckoutService getInstance() {
        if (instance == null) {
            instance = new CheckoutService();
        }
        return instance;
    }

    /**
     * Sends the order for the server's prices and totals: the order back with its lines repriced,
     * subtotal, discount, delivery charge, VAT, total and the loyalty points it earns; or the
     * error, or the validation messages by field.
     */
    public void validateOrder(JsonObject order, ResponseCallback callback) {
        execute(api.validateOrder(ApiHeaders.instance.getAuthorization(), order), callback);
    }

    /**
     * The server's checkout endpoints.
     */
    public interface Api {

        @POST("orders/validate")
        Call<ResponseBody> validateOrder(@Header("Authorization") String authorization, @Body JsonObject order);
    }
}
