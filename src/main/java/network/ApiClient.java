package network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import utils.ViewUtils;
import api.ApiCallback;
import helpers.DateFormatter;
import http.HttpResponse;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import services.ResponseHandler;

/**
 * The app's calls to its server: the Retrofit services and plain GETs, answered on the main
 * thread. The base URL is a setting (ViewUtils.getBaseUrl()) read on every request, so a test or
 * a launch can point a running app at another server.
 */
public class ApiClient {

    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private static final String BASE_URL_AT_START = ViewUtils.getBaseUrl();

    private static final OkHttpClient CLIENT = HttpClientProvider.getClient().newBuilder()
            .addInterceptor(chain -> chain.proceed(rebase(chain.request())))
            .build();

    /**
     * Builds the Retrofit interfaces of the server's endpoints.
     */
    public static final Retrofit serviceFactory = new Retrofit.Builder()
            .baseUrl(BASE_URL_AT_START)
            .client(CLIENT)
            .addConverterFactory(GsonConverterFactory.create(DateFormatter.gson()))
            .callbackExecutor(MAIN_THREAD)
            .build();

    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * A request built on the base URL the app started with, moved onto the current one.
     */
    private static Request rebase(Request request) {
        String current = ViewUtils.getBaseUrl();
        String url = request.url().toString();
        if (current.equals(BASE_URL_AT_START) || !url.startsWith(BASE_URL_AT_START)) {
            return request;
        }
        return request.newBuilder().url(HttpUrl.get(current + url.substring(BASE_URL_AT_START.length()))).build();
    }

    /**
     * GETs the URL; a 2xx answer gives its headers and body text, anything else the error.
     */
    public void get(String url, ApiCallback callback) {
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    HttpResponse httpResponse = new HttpResponse(response.headers());
                    MAIN_THREAD.execute(() -> callback.onSuccess(httpResponse, body));
                } else {
                    Object error = ResponseHandler.parseError(response.code(), body);
                    MAIN_THREAD.execute(() -> callback.onError(error));
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                MAIN_THREAD.execute(() -> callback.onError(e));
            }
        });
    }
}
