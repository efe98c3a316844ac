/*
 * Declares the Retrofit endpoint that posts a card charge payload with an Authorization header,
 * and builds it from ApiClient's factory. subscribe runs a prepared call asynchronously and passes
 * its outcome to a ResponseCallback through ResponseHandler.CallbackAdapter.
 */
package api;

import com.google.gson.JsonObject;

import network.ApiClient;
import network.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import services.ResponseHandler;

/**
 * Charges a card token for an order on the server.
 */
public class CardApi {

    public interface Service {
        @POST("payments/card/charge")
        Call<ResponseBody> chargeToken(@Header("Authorization") String authorization, @Body JsonObject payload);
    }

    public final Service service = ApiClient.serviceFactory.create(Service.class);

    public void subscribe(Call<ResponseBody> call, ResponseCallback callback) {
        call.enqueue(new ResponseHandler.CallbackAdapter(callback));
    }
}
