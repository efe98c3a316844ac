/*
 * Wraps the notification and campaign endpoints in a singleton created on first use. Each method
 * reads the current authorization when called and hands the built call to the inherited execute,
 * which sends it once and reports through the ResponseCallback. Notifications come in pages, and a
 * single notification is fetched, marked as read or deleted by its id.
 */
package services;

import network.ApiHeaders;
import network.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The customer's notifications on the server, and the campaigns they lead to.
 */
public class NotificationService extends ApiService<NotificationService.Api> {

    /**
     * Kept after the first getInstance call, so the endpoint proxy is built only once.
     */
    private static NotificationService instance;

    private NotificationService() {
        super(Api.class);
    }

    public static synchronized NotificationService getInstance() {
        if (instance == null) {
            instance = new NotificationService();
        }
        return instance;
    }

    /**
     * One page of notifications ({"data": [Notification], "meta": {"total_pages": n}}).
     */
    public void fetchNotifications(int page, ResponseCallback callback) {
        // The page is sent as a query parameter, so page 2 requests notifications?page=2; callers
        // can stop once the page reaches meta.total_pages.
        execute(api.fetchNotifications(ApiHeaders.instance.getAuthorization(), page), callback);
    }

    public void fetchNotification(String id, ResponseCallback callback) {
        execute(api.fetchNotification(ApiHeaders.instance.getAuthorization(), id), callback);
    }

    /**
     * A POST with no body, so the id in the path is all the server receives.
     */
    public void markAsRead(String id, ResponseCallback callback) {
        execute(api.markAsRead(ApiHeaders.instance.getAuthorization(), id), callback);
    }

    public void deleteNotification(String id, ResponseCallback callback) {
        // Removes one notification; deleteAllNotifications sends a DELETE to the same path without
        // an id.
        execute(api.deleteNotification(ApiHeaders.instance.getAuthorization(), id), callback);
    }

    public void deleteAllNotifications(ResponseCallback callback) {
        execute(api.deleteAllNotifications(ApiHeaders.instance.getAuthorization()), callback);
    }

    /**
     * The brand's campaigns ({"data": [Campaign]}).
     */
    public void fetchCampaigns(ResponseCallback callback) {
        execute(api.fetchCampaigns(ApiHeaders.instance.getAuthorization()), callback);
    }

    /**
     * The server's notification endpoints.
     */
    public interface Api {

        /**
         * The page is added as a query rather than a path segment, so one path serves every page.
         */
        @GET("notifications")
        Call<ResponseBody> fetchNotifications(@Header("Authorization") String authorization, @Query("page") int page);

        @GET("notifications/{id}")
        Call<ResponseBody> fetchNotification(@Header("Authorization") String authorization, @Path("id") String id);

        @POST("notifications/{id}/read")
        Call<ResponseBody> markAsRead(@Header("Authorization") String authorization, @Path("id") String id);

        @DELETE("notifications/{id}")
        Call<ResponseBody> deleteNotification(@Header("Authorization") String authorization, @Path("id") String id);

        @DELETE("notifications")
        Call<ResponseBody> deleteAllNotifications(@Header("Authorization") String authorization);

        @GET("campaigns")
        Call<ResponseBody> fetchCampaigns(@Header("Authorization") String authorization);
    }
}
