package api;

import http.HttpResponse;

/**
 * The result of a plain GET through ApiClient: the response and its body text, or the error (the
 * error body as a JSONObject where it is JSON, else its text or the failure).
 */
public interface ApiCallback {

    void onSuccess(HttpResponse response, Object result);

    void onError(Object result);
}
