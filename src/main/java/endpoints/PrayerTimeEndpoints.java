package endpoints;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The server's prayer-time endpoint.
 */
public interface PrayerTimeEndpoints {

    /**
     * Whether it is prayer time now at the place ({"prayer": true/false}).
     */
    @GET("prayer-times")
    Call<ResponseBody> getPrayerTimes(@Header("Authorization") String authorization, @Query("lng") String longitude, @Query("lat") String latitude);
}
