/*
 * Reports connectivity; NetworkInterceptor checks it before each request.
 */
package com.pelvevik.modulelogin.okhttp.netwoke;

/**
 * @Description: 网络状态监听器
 **/
public interface NetworkMonitor {

  boolean isConnected();
}
