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
 * The car makers and the signed-in customer's cars for curbside pickup on the server.
 */
public class CurbsideService extends ApiService<CurbsideService.Api> {

    public CurbsideService() {
        super(Api.class);
    }

    /**
     * The car makers ({"data": [CarMaker]}).
     */
    public void fetchCarMakers(ResponseCallback callback) {
        execute(api.fetchCarMakers(), callback);
    }

    /**
     * The customer's cars ({"data": [CustomerCar]}).
     */
    public void fetchCars(String customerId, ResponseCallback callback) {
        execute(api.fetchCars(ApiHeaders.instance.getAuthorization(), customerId), callback);
    }

    /**
     * Registers a car ({"data": CustomerCar}): its plate and a known maker's id, or another
     * maker's name.
     */
    public void addCar(String customerId, String plateNumber, String carMakerId, String carMakerName, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("plate_number", plateNumber);
        body.addProperty("car_maker_id", carMakerId);
        body.addProperty("car_maker_name", carMakerName);
        execute(api.addCar(ApiHeaders.instance.getAuthorization(), customerId, body), callback);
    }

    /**
     * The server's curbside endpoints.
     */
    public interface Api {

        @GET("car-makers")
        Call<ResponseBody> fetchCarMakers();

        @GET("customers/{id}/cars")
        Call<ResponseBody> fetchCars(@Header("Authorization") String authorization, @Path("id") String customerId);

        @POST("customers/{id}/cars")
        Call<ResponseBody> addCar(@Header("Authorization") String authorization, @Path("id") String customerId, @Body JsonObject body);
    }
}
