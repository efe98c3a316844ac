/*
 * Reads and writes a customer's saved addresses. It has a public constructor, so each new instance
 * builds its own endpoint proxy. saveAddress creates or updates depending on whether an address id
 * is given.
 */
package services;

import com.google.gson.JsonElement;

import network.ApiHeaders;
import network.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The signed-in customer's saved addresses on the server.
 */
public class AddressService extends ApiService<AddressService.Api> {

    public AddressService() {
        super(Api.class);
    }

    /**
     * The customer's addresses ({"data": [Address]}).
     */
    public void fetchAddresses(String customerId, ResponseCallback callback) {
        execute(api.fetchAddresses(ApiHeaders.instance.getAuthorization(), customerId), callback);
    }

    /**
     * Saves a new address, or the one with the given id ({"data": Address}).
     */
    public void saveAddress(String customerId, String addressId, JsonElement address, ResponseCallback callback) {
        // Read once and used by whichever call the ternary builds; only one Call is created.
        String authorization = ApiHeaders.instance.getAuthorization();
        // A null addressId means a new address, sent as a POST to customers/{id}/addresses.
        // Otherwise it is a PUT to that address: id "17" becomes customers/{id}/addresses/17.
        execute(addressId == null ? api.addAddress(authorization, customerId, address)
                : api.updateAddress(authorization, customerId, addressId, address), callback);
    }

    /**
     * The server's address endpoints.
     */
    public interface Api {

        @GET("customers/{id}/addresses")
        Call<ResponseBody> fetchAddresses(@Header("Authorization") String authorization, @Path("id") String customerId);

        @POST("customers/{id}/addresses")
        Call<ResponseBody> addAddress(@Header("Authorization") String authorization, @Path("id") String customerId, @Body JsonElement address);

        @PUT("customers/{id}/addresses/{address}")
        Call<ResponseBody> updateAddress(@Header("Authorization") String authorization, @Path("id") String customerId,
                                         @Path("address") String addressId, @Body JsonElement address);
    }
}
