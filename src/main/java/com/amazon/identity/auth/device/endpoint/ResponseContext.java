package com.amazon.identity.auth.device.endpoint;

/**
 * What an endpoint answered: the HTTP status code and the body.
 */
public class ResponseContext {
    private final int statusCode;
    private final String body;

    public ResponseContext(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
