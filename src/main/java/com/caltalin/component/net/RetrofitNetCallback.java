/*
 * Base callback that turns the context-carrying INetCallback events into four abstract hooks:
 * error, failure, complete and handle. It keeps a page counter that starts at 1 and grows with
 * each success. It shows an optional dialog only for the first page, dismisses it when a response
 * or failure arrives, and logs the request together with its body.
 */
package com.caltalin.component.net;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.caltalin.component.CaltalinComponentManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Request;

import okio.Buffer;

import retrofit2.Call;
import retrofit2.Response;

/**
 * {@link #handle(ResponseModel)}方法内部不要有异常抛出
 *
 */
public abstract class RetrofitNetCallback<T extends ResponseModel> implements INetCallback<T> {

    private final String TAG_NETWORK = "TAG_NETWORK";

    /**
     * Paging counter: two successful loads take it from 1 to 3. After that, prepare no longer
     * shows the dialog until reset sets it back to 1.
     */
    private int mPage = 1;

    public void call(WeakReference<Context> context, Call<T> call) {
        // Sends the call through the net component registered with CaltalinComponentManager.
        CaltalinComponentManager.getInstance().netComponent().netCall().request(context, this, call);
    }

    @Override
    public void prepare(WeakReference<Context> context) {
        if (showDialog() && mPage == 1 && dialog() != null) {
            dialog().show();
        }
    }

    @Override
    public void error(WeakReference<Context> context, Object param) {
        // When the context has been cleared the error hook is skipped, but complete(int) does not
        // check the context and still runs.
        if (context.get() != null) {
            if (param instanceof Response) {
                error((Response) param);
            }
        }
    }

    @Override
    public void success(WeakReference<Context> context, T model) {
        // The page advances before handle runs, so page() called inside handle already returns the
        // next page.
        mPage++;
        handle(model);
    }

    @Override
    public void response(WeakReference<Context> context, Object... params) {
        // An IllegalArgumentException from dismiss is printed and ignored, so the request is still
        // logged.
        try {
            if (dialog() != null) {
                dialog().dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        for (Object param : params) {
            if (param instanceof Response) {
                print_request(false, ((Response) param).raw().request());
            }
        }
    }

    @Override
    public void failure(WeakReference<Context> context, Throwable t, Object... params) {
        try {
            if (dialog() != null) {
                dialog().dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        for (Object param : params) {
            if (param instanceof Call) {
                print_request(true, ((Call) param).request());
            }
        }
        // The abstract failure hook runs only after the dialog is dismissed and the request is
        // logged.
        failure(t);
    }

    @Override
    public void complete(WeakReference<Context> context, int code) {
        complete(code);
    }

    public void reset() {
        mPage = 1;
    }

    public int page() {
        return mPage;
    }

    protected boolean showDialog() {
        return false;
    }

    protected Dialog dialog() {
        return null;
    }

    private void print_request(boolean isError, Request request) {
        try {
            Buffer buffer = new Buffer();
            // A request without a body makes body() null. The resulting NullPointerException is
            // caught below, and only request.toString() is logged.
            request.body().writeTo(buffer);
            // The charset defaults to UTF-8 and is replaced by the content type's charset when the
            // content type names one.
            Charset charset = Charset.forName("UTF-8");
            MediaType contentType = request.body().contentType();
            if (contentType != null) {
                charset = contentType.charset(Charset.forName("UTF-8"));
            }
            if (isError) {
                Log.e(TAG_NETWORK, request.toString() + "\nthe request body is:" + buffer.readString(charset));
            } else {
                Log.i(TAG_NETWORK, request.toString() + "\nthe request body is:" + buffer.readString(charset));
            }
        } catch (IOException | NullPointerException e) {
            if (isError) {
                Log.e(TAG_NETWORK, "the request body is:" + request.toString());
            } else {
                Log.i(TAG_NETWORK, "the request body is:" + request.toString());
            }
        }
    }

    private void print_response(boolean isError, okhttp3.Response response) {
        if (isError) {
            Log.e(TAG_NETWORK, response.toString());
        } else {
            Log.i(TAG_NETWORK, response.toString());
        }
    }

    protected abstract void error(Response response);

    protected abstract void failure(Throwable t);

    protected abstract void complete(int code);

    protected abstract void handle(T model);

}
