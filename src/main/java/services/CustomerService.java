package services;

import network.ApiHeaders;
import network.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import com.google.gson.JsonObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The signed-in customer's saved cards and loyalty account on the server.
 */
public class CustomerService extends ApiService<CustomerService.Api> {

    private static CustomerService instance;

    private CustomerService() {
        super(Api.class);
    }

    public static synchronized CustomerService getInstance() {
        if (instance == null) {
            instance = new CustomerService();
        }
        return instance;
    }

    /**
     * The customer's saved cards ({"data": [CustomerCard]}).
     */
    public void fetchCards(String customerId, ResponseCallback callback) {
        execute(api.fetchCards(ApiHeaders.instance.getAuthorization(), customerId), callback);
    }

    /**
     * Deletes one of the customer's saved cards ({"data": [the cards left]}).
     */
    public void deleteCard(String customerId, String cardId, ResponseCallback callback) {
        execute(api.deleteCard(ApiHeaders.instance.getAuthorization(), customerId, cardId), callback);
    }

    /**
     * The customer's loyalty account ({"data": Loyalty}).
     */
    public void fetchLoyalty(String customerId, ResponseCallback callback) {
        execute(api.fetchLoyalty(ApiHeaders.instance.getAuthorization(), customerId), callback);
    }

    /**
     * The customer's loyalty points history ({"data": [LoyaltyTransaction]}, newest first).
     */
    public void fetchLoyaltyTransactions(String customerId, ResponseCallback callback) {
        execute(api.fetchLoyaltyTransactions(ApiHeaders.instance.getAuthorization(), customerId), callback);
    }

    /**
     * A till code to redeem the customer's points on an order ({"data": LoyaltyPointsPosRedemption}).
     */
    public void requestLoyaltyQr(String customerId, int orderId, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("order", orderId);
        execute(api.requestLoyaltyQr(ApiHeaders.instance.getAuthorization(), customerId, body), callback);
    }

    /**
     * Cancels a loyalty transaction, giving its points back.
     */
    public void cancelLoyaltyTransaction(String transactionId, ResponseCallback callback) {
        execute(api.cancelLoyaltyTransaction(ApiHeaders.instance.getAuthorization(), transactionId), callback);
    }

    /**
     * Signs in with e-mail and password ({"data": customer with its token}).
     */
    public void signIn(String email, String password, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        execute(api.signIn(body), callback);
    }

    /**
     * Signs in through Google or Facebook: the provider's token and the account's e-mail.
     */
    public void signInWith(String provider, String token, String email, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("provider", provider);
        body.addProperty("token", token);
        body.addProperty("email", email);
        execute(api.signInWith(body), callback);
    }

    /**
     * Sends a verification code to the mobile number ({"data": {mobile, length}}).
     */
    public void sendVerificationCode(String customerId, String mobile, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("customer_id", customerId);
        body.addProperty("mobile", mobile);
        execute(api.sendVerificationCode(body), callback);
    }

    /**
     * Checks the code sent to the mobile number; the customer given (or the one with that number)
     * comes back signed in ({"data": customer with its token}), else {"data": {mobile, verified}}.
     */
    public void verifyCode(String customerId, String mobile, String code, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("customer_id", customerId);
        body.addProperty("mobile", mobile);
        body.addProperty("code", code);
        execute(api.verifyCode(body), callback);
    }

    /**
     * Registers a new customer ({"data": customer with its token}); a refused form answers 422
     * with {"messages": {field: [text]}}.
     */
    public void register(String firstName, String lastName, String email, String mobile, String password, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("first_name", firstName);
        body.addProperty("last_name", lastName);
        body.addProperty("email", email);
        body.addProperty("mobile", mobile);
        body.addProperty("password", password);
        execute(api.register(body), callback);
    }

    /**
     * Asks for a new password sent to the customer's e-mail or mobile number (one of them given);
     * an unknown one answers 404.
     */
    public void requestPasswordReset(String email, String mobile, ResponseCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("mobile", mobile);
        execute(api.requestPasswordReset(body), callback);
    }

    /**
     * The server's customer endpoints.
     */
    public interface Api {

        @GET("customers/{id}/cards")
        Call<ResponseBody> fetchCards(@Header("Authorization") String authorization, @Path("id") String customerId);

        @DELETE("customers/{id}/cards/{card}")
        Call<ResponseBody> deleteCard(@Header("Authorization") String authorization, @Path("id") String customerId, @Path("card") String cardId);

        @GET("customers/{id}/loyalty")
        Call<ResponseBody> fetchLoyalty(@Header("Authorization") String authorization, @Path("id") String customerId);

        @GET("customers/{id}/loyalty-transactions")
        Call<ResponseBody> fetchLoyaltyTransactions(@Header("Authorization") String authorization, @Path("id") String customerId);

        @POST("customers/{id}/loyalty/qr")
        Call<ResponseBody> requestLoyaltyQr(@Header("Authorization") String authorization, @Path("id") String customerId, @Body JsonObject body);

        @POST("customers")
        Call<ResponseBody> register(@Body JsonObject body);

        @POST("password-resets")
        Call<ResponseBody> requestPasswordReset(@Body JsonObject body);

        @POST("sessions")
        Call<ResponseBody> signIn(@Body JsonObject body);

        @POST("sessions/social")
        Call<ResponseBody> signInWith(@Body JsonObject body);

        @POST("verification-codes")
        Call<ResponseBody> sendVerificationCode(@Body JsonObject body);

        @POST("verification-codes/verify")
        Call<ResponseBody> verifyCode(@Body JsonObject body);

        @DELETE("loyalty-transactions/{id}")
        Call<ResponseBody> cancelLoyaltyTransaction(@Header("Authorization") String authorization, @Path("id") String transactionId);
    }
}
