package services;

import network.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The brand's settings on the server: its app settings, concept and translations.
 */
public class SettingsService extends ApiService<SettingsService.Api> {

    private static SettingsService instance;

    private SettingsService() {
        super(Api.class);
    }

    public static synchronized SettingsService getInstance() {
        if (instance == null) {
            instance = new SettingsService();
        }
        return instance;
    }

    /**
     * The brand's app settings for the concept with that id, or its default when null
     * ({"data": Application}).
     */
    public void fetchApplication(String conceptId, ResponseCallback callback) {
        execute(api.fetchApplication(conceptId), callback);
    }

    /**
     * The concept with that id, or the brand's default when null ({"data": Concept}).
     */
    public void fetchConcept(String conceptId, ResponseCallback callback) {
        execute(api.fetchConcept(conceptId), callback);
    }

    /**
     * The app's texts in the language ("en-us", "ar-sa" ...), English where it has none
     * ({"data": {key: text}}).
     */
    public void fetchTranslations(String language, ResponseCallback callback) {
        execute(api.fetchTranslations(language), callback);
    }

    /**
     * The brand's popup for the home page, or null ({"data": Popup}).
     */
    public void fetchPopup(ResponseCallback callback) {
        execute(api.fetchPopup(), callback);
    }

    /**
     * The server's settings endpoints.
     */
    public interface Api {

        @GET("application")
        Call<ResponseBody> fetchApplication(@Query("concept") String conceptId);

        @GET("concept")
        Call<ResponseBody> fetchConcept(@Query("id") String conceptId);

        @GET("translations")
        Call<ResponseBody> fetchTranslations(@Query("lang") String language);

        @GET("popup")
        Call<ResponseBody> fetchPopup();
    }
}
