/*
 * Rx Observer that routes each BaseResponse to an OnDataCallbackListener and tags every callback
 * with the request code and object given to the constructor. Successful responses go to
 * loadSuccessBackData. Unsuccessful ones go to onCodeError, which subclasses can override and
 * which by default reports loadFail with the server message. Stream errors are mapped to a
 * loadFail message in onError.
 */
package com.pelvevik.modulelogin.okhttp.basehttp;

import android.accounts.NetworkErrorException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.okhttp.exception.ApiException;
import com.pelvevik.modulebase.utils.MyLog;
import com.pelvevik.modulelogin.okhttp.netwoke.NoNetworkException;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rx.Observer;

public class BaseObserver<T> implements Observer<BaseResponse<T>> {

    protected OnDataCallbackListener mListener;
    protected int type;
    protected Object object;

    public BaseObserver(int what, OnDataCallbackListener listener, Object object) {
        mListener = listener;
        type = what;
        this.object = object;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(final BaseResponse<T> response) {
        // Exceptions thrown by the listener or by onCodeError are printed and swallowed, so a
        // failing callback never reaches onError.
        if (response.isSuccess()) {
            try {
                mListener.loadSuccessBackData(response, type, object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                onCodeError(response);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public void onError(Throwable e) {
        try {
            MyLog.d("error-->", e.getMessage());
            // Connection, timeout, network-error, unknown-host and no-network failures all map to
            // one fixed network-error message.
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException
                    || e instanceof NoNetworkException) {
                mListener.loadFail("网络出错", type, object);
            } else if (e instanceof ApiException) {
                // The ApiException message is parsed as a BaseResponse JSON body, and its message
                // field is passed on. If parsing fails, the catch below reports the parser's
                // exception message instead.
                BaseResponse response = JSON.parseObject(e.getMessage(),
                        new TypeReference<BaseResponse>() {
                        });
                mListener.loadFail(response.getMessage(), type, object);
            } else {
                mListener.loadFail(e.getMessage(), type, object);
            }
        } catch (Exception exception) {
            mListener.loadFail(exception.getMessage(), type, object);
        }
    }

    /**
     * 解析错误
     */
    protected void onCodeError(BaseResponse<T> response) throws Exception {
        //默认处理
        mListener.loadFail(response.getMessage(), type, object);
    }
}
