/*
 * Stops a request before it goes out when the injected NetworkMonitor reports no connection, by
 * throwing NoNetworkException; otherwise it passes the request on unchanged and returns the
 * chain's response.
 */
package com.pelvevik.modulelogin.okhttp.interceptor;

import android.content.Context;

import com.pelvevik.modulelogin.okhttp.netwoke.NetworkMonitor;
import com.pelvevik.modulelogin.okhttp.netwoke.NoNetworkException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @Description: 网络连接断开拦截器
 **/
public class NetworkInterceptor implements Interceptor {

  private Context mContext;
  private NetworkMonitor mNetworkMonitor;

  public NetworkInterceptor(Context context, NetworkMonitor networkMonitor) {
    mContext = context;
    mNetworkMonitor = networkMonitor;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {

    mNetworkMonitor.isConnected();

    // The check runs before proceed, so no network I/O is attempted while offline.
    if (!mNetworkMonitor.isConnected()) {
      throw new NoNetworkException();
    }

    Request request = chain.request();
    Response response = chain.proceed(request);

    return response;
  }

}
