/*
 * Keeps a customer's favourite menu items on the server through a singleton created on first use.
 * Each method reads the current authorization and enqueues its call through the inherited execute,
 * with one attempt. A favourite is added by its menu item id but removed by the favourite's own
 * id, which comes back in the fetch or add answers.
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
import retrofit2.http.Path;

/**
 * The signed-in customer's favourite items on the server.
 */
public class FavoriteService extends ApiService<FavoriteService.Api> {

    /**
     * Built on the first getInstance call and reused, so the endpoint proxy is created once.
     */
    private static FavoriteService instance;

    private FavoriteService() {
        super(Api.class);
    }

    public static synchronized FavoriteService getInstance() {
        if (instance == null) {
            instance = new FavoriteService();
        }
        return instance;
    }

    /**
     * The customer's favourites ({"data": [Favorite]}).
     */
    public void fetchFavorites(String customerId, ResponseCallback callback) {
        execute(api.fetchFavorites(ApiHeaders.instance.getAuthorization(), customerId), callback);
    }

    /**
     * Adds the menu item to the favourites ({"data": the new Favorite}).
     */
    public void addFavorite(String customerId, String itemId, ResponseCallback callback) {
        // item_id is the only body field; the customer is named in the path.
        JsonObject body = new JsonObject();
        body.addProperty("item_id", itemId);
        execute(api.addFavorite(ApiHeaders.instance.getAuthorization(), customerId, body), callback);
    }

    /**
     * Removes the favourite ({"data": the removed Favorite}).
     */
    public void removeFavorite(String customerId, String favoriteId, ResponseCallback callback) {
        // favoriteId is the Favorite's id, not the menu item's; an item id here would address
        // customers/{id}/favorites/<item id> instead.
        execute(api.removeFavorite(ApiHeaders.instance.getAuthorization(), customerId, favoriteId), callback);
    }

    /**
     * The server's favourite endpoints.
     */
    public interface Api {

        @GET("customers/{id}/favorites")
        Call<ResponseBody> fetchFavorites(@Header("Authorization") String authorization, @Path("id") String customerId);

        @POST("customers/{id}/favorites")
        Call<ResponseBody> addFavorite(@Header("Authorization") String authorization, @Path("id") String customerId, @Body JsonObject body);

        @DELETE("customers/{id}/favorites/{favoriteId}")
        Call<ResponseBody> removeFavorite(@Header("Authorization") String authorization, @Path("id") String customerId, @Path("favoriteId") String favoriteId);
    }
}
