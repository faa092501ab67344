package com.pelvevik.modulelogin.okhttp.exception;

/**
 * 错误token 异常，不能获取token
 */
public class TokenNotExistException extends RuntimeException {
}
