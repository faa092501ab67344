package com.pelvevik.modulelogin.okhttp.netwoke;

/**
 * @Description: 无网络异常
 **/
public final class NoNetworkException extends RuntimeException {
}
