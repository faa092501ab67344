package com.pelvevik.foundation.net.http;

import java.io.IOException;

/**
 * An HTTP 400..500 answer; the message is the raw error body.
 */
public class FdtApiException extends IOException {
    private final int code;

    public FdtApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
