package com.pelvevik.modulelogin.okhttp.exception;

/**
 * token 失效 异常
 */
public class TokenInvalidException extends RuntimeException {
}
