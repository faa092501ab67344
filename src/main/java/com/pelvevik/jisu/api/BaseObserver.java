/*
 * Observer for RxJava 1 streams of BaseResponse that reports every outcome to an
 * OnDataCallbackListener, handing back the type and object given to the constructor so one
 * listener can tell calls apart. A successful response goes to loadSuccessBackData and an
 * unsuccessful one to the overridable onCodeError. A stream error is sorted in onError into
 * network, API or other failures, each ending in loadFail.
 */
package com.pelvevik.jisu.api;

import android.accounts.NetworkErrorException;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.modulebase.di.integration.AppManager;
import com.pelvevik.modulebase.mvp.BaseResponse;
import com.pelvevik.modulelogin.okhttp.OnDataCallbackListener;
import com.pelvevik.modulebase.okhttp.exception.ApiException;
import com.pelvevik.modulelogin.okhttp.netwoke.NoNetworkException;
import com.pelvevik.modulebase.utils.ActTo;
import com.pelvevik.modulelogin.ui.LoginActivity;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rx.Observer;

/**
 * 进行响应的数据分发
 */
public class BaseObserver<T> implements Observer<BaseResponse<T>> {
    protected OnDataCallbackListener mListener;
    protected Object object;
    protected int type;
    public BaseObserver(int type, OnDataCallbackListener mListener, Object object) {
        this.mListener = mListener;
        this.type = type;
        this.object = object;
    }

    @Override
    public void onCompleted() {

    }
    @Override
    public void onError(Throwable e) {
        try {
            // These five types share one message with the exception text appended, giving
            // "网络连接错误null" when getMessage() is null.
            if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof NetworkErrorException || e instanceof UnknownHostException || e instanceof NoNetworkException) {
                mListener.loadFail("网络连接错误" + e.getMessage(), type, object);
            } else if (e instanceof ApiException) {
                // The ApiException message must be BaseResponse JSON. If parsing fails or
                // getMessage() is null, the catch below reports it, with that exception's message
                // when it is non-empty.
                BaseResponse response = JSON.parseObject(e.getMessage(), new TypeReference<BaseResponse>() {});
                // 登录失效时跳转到登录页
                if (response.getMessage().equals("请登录")) {
                    ActTo.toAct(AppManager.getAppManager().currentActivity(), LoginActivity.class);
                    AppManager.getAppManager().finishAllActivity();
                }
                // loadFail runs for the 请登录 case as well, after the redirect to LoginActivity.
                mListener.loadFail(response.getMessage(), type, object);
            } else {
                // The 1 here and the 2 in the catch tell this other-error path apart from failures
                // raised while handling an error.
                mListener.loadFail("网络连接错误1:" + e.getMessage(), type, object);
            }
        } catch (Exception r) {
            // An exception thrown by loadFail inside the try also lands here, and loadFail is then
            // called a second time.
            if(!StringUtils.isEmpty(r.getMessage())) {
                mListener.loadFail("网络连接错误2:" + r.getMessage(), type, object);
            } else {
                mListener.loadFail("网络连接错误2", type, object);
            }
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Exceptions from the listener or from onCodeError are printed and swallowed, so they
        // never reach onError.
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

    /**
     * 错误回调
     * @param baseResponse
     */
    protected void onCodeError(BaseResponse<T> baseResponse) throws Exception {
        // Protected and declared throws Exception, so a subclass may replace it; whatever it
        // throws is caught in onNext.
        mListener.loadFail(baseResponse.getMessage(), type, object);
    }
}
