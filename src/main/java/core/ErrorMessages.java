package core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user-facing text of a server error.
 */
public class ErrorMessages {

    /**
     * The server's message in an error body ({"error": "text"}, {"error": {"message": "text"}} or
     * {"message": "text"}, as a JSONObject or its text); without one, defaultMessage when it is
     * given, else fallback.
     */
    public static String extract(Object error, String fallback, String defaultMessage) {
        String message = serverMessage(error);
        if (message != null && !message.isEmpty()) {
            return message;
        }
        return defaultMessage != null ? defaultMessage : fallback;
    }

    public static String from(Object errorBody, String fallback, Object extra) {
        return extract(errorBody, fallback, extra != null ? extra.toString() : null);
    }

    private static String serverMessage(Object error) {
        try {
            JSONObject body = error instanceof JSONObject ? (JSONObject) error
                    : error instanceof String ? new JSONObject((String) error) : null;
            if (body == null) {
                return null;
            }
            Object inner = body.opt("error");
            if (inner instanceof JSONObject) {
                return ((JSONObject) inner).optString("message", null);
            }
            if (inner instanceof String) {
                return (String) inner;
            }
            return body.optString("message", null);
        } catch (JSONException e) {
            return null;
        }
    }
}
