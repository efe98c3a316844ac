package services;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import network.ResponseCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the server's answers into what a ResponseCallback takes.
 */
public final class ResponseHandler {

    private ResponseHandler() {
    }

    /**
     * The answer as a JSONObject, or its text when it is not a JSON object.
     */
    public static Object parse(String text) {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            return text;
        }
    }

    /**
     * An error answer as a JSONObject, else its text, else "HTTP " and its status code.
     */
    public static Object parseError(int code, String text) {
        return text == null || text.isEmpty() ? "HTTP " + code : parse(text);
    }

    /**
     * Delivers a Retrofit call's answer to a ResponseCallback; a call that fails to reach the
     * server is tried again while attempts remain.
     */
    public static class CallbackAdapter implements Callback<ResponseBody> {

        private final ResponseCallback callback;

        private int attemptsLeft;

        public CallbackAdapter(ResponseCallback callback) {
            this(callback, 1);
        }

        public CallbackAdapter(ResponseCallback callback, int attempts) {
            this.callback = callback;
            this.attemptsLeft = attempts;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                if (response.isSuccessful()) {
                    callback.onSuccess(parse(response.body() != null ? response.body().string() : ""));
                } else {
                    callback.onError(parseError(response.code(), response.errorBody() != null ? response.errorBody().string() : ""));
                }
            } catch (IOException e) {
                callback.onError(e);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            if (--attemptsLeft > 0) {
                call.clone().enqueue(this);
            } else {
                callback.onError(t);
            }
        }
    }
}
