package network;

/**
 * The result of a server call: the answer's JSON (a JSONObject, or the answer's text when it is
 * not a JSON object) or the error (the error body as a JSONObject where it is JSON, else its text
 * or the failure).
 */
public interface ResponseCallback {

    void onSuccess(Object json);

    void onError(Object error);
}
