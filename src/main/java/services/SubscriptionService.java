package services;

import java.util.List;

import network.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The meal-subscription plans on the server.
 */
public class SubscriptionService extends ApiService<SubscriptionService.Api> {

    public SubscriptionService() {
        super(Api.class);
    }

    /**
     * The plans whose category is one of these ({"data": [plan]}); none when the list is empty,
     * all of them for null.
     */
    public void fetchPlans(List<String> categories, ResponseCallback callback) {
        execute(api.fetchPlans(categories == null ? null : String.join(",", categories)), callback);
    }

    /**
     * The meal times of a meal plan ({"data": [meal time]}).
     */
    public void fetchMealTimes(ResponseCallback callback) {
        execute(api.fetchMealTimes(), callback);
    }

    /**
     * The server's subscription endpoints.
     */
    public interface Api {

        @GET("subscription/plans")
        Call<ResponseBody> fetchPlans(@Query("categories") String categories);

        @GET("subscription/meal-times")
        Call<ResponseBody> fetchMealTimes();
    }
}
