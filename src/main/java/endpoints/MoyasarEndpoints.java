package endpoints;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/**
 * The server's Moyasar gateway endpoint.
 */
public interface MoyasarEndpoints {

    /**
     * The brand's Moyasar settings for the card form.
     */
    @GET("payments/moyasar/config")
    Call<ResponseBody> getConfig(@Header("Authorization") String authorization);
}
