package com.pelvevik.modulebase.okhttp.exception;

import java.io.IOException;

/**
 * HTTP 400-500 (code); the message is the response body, a BaseResponse JSON.
 */
public class ApiException extends IOException {

    public ApiException(int code, String message) {
        super(message);
    }
}
