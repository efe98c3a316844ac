package services;

import network.ApiClient;
import network.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * A service of the app's server: its Retrofit interface, and the call that runs one of its
 * requests and delivers the answer to a ResponseCallback.
 */
public class ApiService<T> {

    public final T api;

    private final int attempts;

    protected ApiService(Class<T> endpoints) {
        this(endpoints, 1);
    }

    /**
     * @param attempts how many times a request that fails to reach the server is sent
     */
    protected ApiService(Class<T> endpoints, int attempts) {
        this.api = ApiClient.serviceFactory.create(endpoints);
        this.attempts = attempts;
    }

    public void execute(Call<ResponseBody> call, ResponseCallback callback) {
        call.enqueue(new ResponseHandler.CallbackAdapter(callback, attempts));
    }
}
