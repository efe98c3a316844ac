package http;

import java.util.Set;

import okhttp3.Headers;

/**
 * The headers of a server response.
 */
public class HttpResponse {

    private final Headers headers;

    public HttpResponse(Headers headers) {
        this.headers = headers;
    }

    /**
     * The value of the named header (any case), or null.
     */
    public String header(String name) {
        return headers.get(name);
    }

    /**
     * The header names, compared without case.
     */
    public Set<String> headerNames() {
        return headers.names();
    }
}
