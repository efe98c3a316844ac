package services;

import network.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The brand's stores on the server.
 */
public class StoreService extends ApiService<StoreService.Api> {

    public StoreService() {
        super(Api.class);
    }

    /**
     * The store with whether it is open for delivery and pickup ({"data": Store}) at the given
     * time ("yyyy-MM-dd HH:mm:ss", UTC), or now when the time is null.
     */
    public void checkStatus(String storeId, String date, ResponseCallback callback) {
        execute(api.checkStatus(storeId, date), callback);
    }

    /**
     * The brand's stores, each with whether it is open now ({"data": [Store]}).
     */
    public void fetchStores(ResponseCallback callback) {
        execute(api.fetchStores(), callback);
    }

    /**
     * The server's store endpoints.
     */
    public interface Api {

        @GET("stores")
        Call<ResponseBody> fetchStores();

        @GET("stores/{id}/status")
        Call<ResponseBody> checkStatus(@Path("id") String storeId, @Query("date") String date);
    }
}
