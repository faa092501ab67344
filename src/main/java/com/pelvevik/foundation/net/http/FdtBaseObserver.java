/*
 * Receives each FdtBaseResponse from an rx Observable and reports it through one
 * FdtOnDataCallbackListener. The type and object given at construction go back unchanged with
 * every callback, so one listener can tell requests apart. onNext sends a success response to
 * loadSuccessBackData and any other response to onCodeError. onError maps the exception to a
 * failure message.
 */
package com.pelvevik.foundation.net.http;

import android.accounts.NetworkErrorException;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rx.Observer;

public class FdtBaseObserver<T> implements Observer<FdtBaseResponse<T>> {
    protected int type;
    protected Object object;
    protected FdtOnDataCallbackListener mListener;

    public FdtBaseObserver(int type, FdtOnDataCallbackListener mListener, Object object) {
        this.mListener = mListener;
        this.type = type;
        this.object = object;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(FdtBaseResponse<T> tFdtBaseResponse) {
        // An exception thrown by the listener is caught and printed here, so it never reaches
        // onError.
        if (tFdtBaseResponse.isSuccess()) {
            try {
                mListener.loadSuccessBackData(tFdtBaseResponse, type, object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                onCodeError(tFdtBaseResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            Log.d("error-->", String.valueOf(e.getMessage()));
            // Connection, timeout, network and unknown-host errors get the prefix 网络连接错误 followed
            // by the exception message.
            if (e instanceof ConnectException
                    || e instanceof TimeoutException
                    || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException) {
                //网络错误/链接异常/连接超时/http请求失败错误统一处理
                mListener.loadFail("网络连接错误" + e.getMessage(), type, object);
            } else if (e instanceof FdtApiException) {
                // Expects the exception message to be the JSON error body and reports the server's
                // own message field.
                FdtBaseResponse response = JSON.parseObject(e.getMessage(), new TypeReference<FdtBaseResponse>() {
                });
                response.getMessage().equals("请登录");
                mListener.loadFail(response.getMessage(), type, object);
            } else {
                //未知错误
                mListener.loadFail("网络连接错误1:" + e.getMessage(), type, object);
            }
        } catch (Exception e1) {
            // If the secondary exception has no message, the listener gets the error without detail.
            if (!StringUtils.isEmpty(e1.getMessage())){
                // Runs when parsing or the listener throws inside the try; a secondary message "x"
                // gives "网络连接错误2:x".
                mListener.loadFail("网络连接错误2:" + e1.getMessage(), type, object);
            } else {
                mListener.loadFail("网络连接错误2", type, object);
            }
        }
    }

    /**
     * 业务逻辑错误处理 可重写此方法自行处理错误
     */
    protected void onCodeError(FdtBaseResponse<T> t) throws Exception {
        // Subclasses can override this method to handle business error codes, for example by
        // checking t before calling loadFail.
        mListener.loadFail(t.getMessage(), type, object);
    }


}
