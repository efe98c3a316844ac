/*
 * Wraps the customer account endpoints in a singleton that is created on first use. Each public
 * method reads the current authorization header, builds a Retrofit call from the nested Api, and
 * hands it to the inherited execute, which enqueues it and reports through the ResponseCallback.
 * The one-argument super constructor gives one attempt, so a call that cannot reach the server
 * goes straight to onError.
 */
package services;

import com.google.gson.JsonObject;

import network.ApiHeaders;
import network.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The signed-in customer's account on the server: profile, password, addresses, deletion and
 * feedback.
 */
public class AccountService extends ApiService<AccountService.Api> {

    /**
     * Created on the first getInstance call and then reused, so the endpoint proxy is built only
     * once.
     */
    private static AccountService instance;

    private AccountService() {
        super(Api.class);
    }

    /**
     * Synchronized so that two threads calling for the first time cannot each build an instance.
     */
    public static synchronized AccountService getInstance() {
        if (instance == null) {
            instance = new AccountService();
        }
        return instance;
    }

    /**
     * The customer's profile ({"data": {id, attributes}}).
     */
    public void fetchProfile(String customerId, ResponseCallback callback) {
        execute(api.fetchProfile(ApiHeaders.instance.getAuthorization(), customerId), callback);
    }

    /**
     * Saves the profile fields given (first_name, last_name, date_of_birth, gender, mobile, email,
     * password); a refused form answers 422 with {"messages": {field: [text]}}.
     */
    public void updateProfile(String customerId, JsonObject profile, ResponseCallback callback) {
        execute(api.updateProfile(ApiHeaders.instance.getAuthorization(), customerId, profile), callback);
    }

    /**
     * Changes the password; a wrong current one answers 422 with messages.current_password.
     */
    public void updatePassword(String customerId, String current, String newPassword, ResponseCallback callback) {
        // The body is built here from the two strings rather than taken from the caller, giving
        // {"current_password": ..., "new_password": ...}.
        JsonObject body = new JsonObject();
        body.addProperty("current_password", current);
        body.addProperty("new_password", newPassword);
        execute(api.updatePassword(ApiHeaders.instance.getAuthorization(), customerId, body), callback);
    }

    /**
     * The customer's bookmarked addresses ({"data": [Address]}).
     */
    public void fetchAddresses(String customerId, ResponseCallback callback) {
        execute(api.fetchAddresses(ApiHeaders.instance.getAuthorization(), customerId), callback);
    }

    /**
     * Ends the signed-in session: its token no longer works.
     */
    public void signOut(ResponseCallback callback) {
        // No customer id goes with this request: the Authorization header read at the moment of
        // the call is all that picks the session.
        execute(api.signOut(ApiHeaders.instance.getAuthorization()), callback);
    }

    /**
     * Sends the customer's feedback; image is a JPEG as Base64, or null.
     */
    public void sendFeedback(String name, String email, String phone, String comment, String image, ResponseCallback callback) {
        // The image is sent as Base64 text inside the JSON body, alongside the four text fields,
        // not as a separate part.
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("email", email);
        body.addProperty("phone", phone);
        body.addProperty("comment", comment);
        body.addProperty("image", image);
        execute(api.sendFeedback(ApiHeaders.instance.getAuthorization(), body), callback);
    }

    public void deleteAccount(String customerId, ResponseCallback callback) {
        // Sends a DELETE to customers/{id}, the same path the profile is read from and updated on.
        execute(api.deleteAccount(ApiHeaders.instance.getAuthorization(), customerId), callback);
    }

    public interface Api {

        @GET("customers/{id}")
        Call<ResponseBody> fetchProfile(@Header("Authorization") String auth, @Path("id") String customerId);

        @PUT("customers/{id}")
        Call<ResponseBody> updateProfile(@Header("Authorization") String auth, @Path("id") String customerId, @Body JsonObject profile);

        @POST("customers/{id}/password")
        Call<ResponseBody> updatePassword(@Header("Authorization") String auth, @Path("id") String customerId, @Body JsonObject body);

        /**
         * This is the same path that AddressService reads.
         */
        @GET("customers/{id}/addresses")
        Call<ResponseBody> fetchAddresses(@Header("Authorization") String auth, @Path("id") String customerId);

        @POST("feedback")
        Call<ResponseBody> sendFeedback(@Header("Authorization") String auth, @Body JsonObject body);

        @DELETE("sessions")
        Call<ResponseBody> signOut(@Header("Authorization") String auth);

        @DELETE("customers/{id}")
        Call<ResponseBody> deleteAccount(@Header("Authorization") String auth, @Path("id") String customerId);
    }
}
