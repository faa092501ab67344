/*
 * Connects one Retrofit Call to an INetCallback. request checks connectivity, stores the call,
 * context and callback in fields, calls prepare and enqueues this object, so onResponse and
 * onFailure depend on those fields being set first. Each outcome is reported through a callback
 * hook and then closed with complete carrying an int code: 88 when offline, 80, 81 or 82 from a
 * response, and 83 to 87 from a failure.
 */
package com.caltalin.component.net;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetrofitCallback<T extends ResponseModel> implements Callback<T>, INetCall<T, Call<T>> {

    private Call<T> mCall;
    private INetCallback<T> mCallback;
    private WeakReference<Context> mContext;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        mCallback.response(mContext, call, response);
        ResponseModel model = response.body();
        // Success needs all three: an HTTP 2xx status, a non-null body and the body's own
        // isSuccess. For example, a 200 whose body reports failure goes to error and completes
        // with 80.
        if (response.isSuccessful() && model != null && model.isSuccess()) {
            // If success throws, the exception is printed and complete(82) does not run.
            try {
                if (model.isEmpty()) {
                    mCallback.complete(mContext, 81);
                } else {
                    mCallback.success(mContext, response.body());
                    mCallback.complete(mContext, 82);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mCallback.error(mContext, response);
            mCallback.complete(mContext, 80);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable e) {
        mCallback.failure(mContext, e, call);
        if (e instanceof JsonSyntaxException) {
            mCallback.complete(mContext, 83);
        } else if (e instanceof SocketTimeoutException) {
            mCallback.complete(mContext, 84);
        } else if (e instanceof ConnectException) {
            mCallback.complete(mContext, 85);
        } else if (e instanceof SSLHandshakeException) {
            mCallback.complete(mContext, 87);
        } else {
            mCallback.complete(mContext, 86);
        }
    }

    @Override
    public void request(WeakReference<Context> context, INetCallback<T> callback, Call<T> call) {
        // A cleared context counts as offline here. The call is then never enqueued, prepare is
        // not called, and only complete(88) fires.
        if (!isOpenNetwork(context.get())) {
            callback.complete(context, 88);
            return;
        }
        mCall = call;
        mContext = context;
        mCallback = callback;
        mCallback.prepare(context);
        mCall.enqueue(this);
    }

    @Override
    public Call<T> param() {
        return mCall;
    }

    public String version() {
        return "2.4.0";
    }

    /**
     * 检查是否有可用的网络连接
     */
    private boolean isOpenNetwork(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectService = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectService != null && connectService.getActiveNetworkInfo() != null && connectService
                .getActiveNetworkInfo().isAvailable();
    }
}
