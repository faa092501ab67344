/*
 * Base fragment that hands loading, keyboard and network checks to its BaseCommActivity host when
 * one is attached, and owns its own progress, tip and card dialogs. onAttach records the context
 * and notifies the host through Callback. onCreate caches the host and runs setupFragmentComponent
 * so subclasses can inject mPresenter. onDestroy dismisses the dialogs, detaches the presenter and
 * clears the references.
 */
package com.pelvevik.modulebase.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.modulebase.BaseApplication;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.mvp.IBasePresenter;
import com.pelvevik.modulebase.mvp.IBaseView;
import com.pelvevik.modulebase.utils.ToastUtils;
import com.pelvevik.modulebase.widget.ReadCardProgressDialog;
import com.pelvevik.modulebase.widget.TipDialog;
import com.pelvevik.modulebase.widget.WsProgressDialog;

import javax.inject.Inject;

/**
 * 碎片基类
 */
public abstract class BaseCommFragment<P extends IBasePresenter> extends Fragment implements IBaseView, View.OnClickListener, TipDialog.OnTipDialogDissmissListener {

    public BaseCommActivity mActivity;   // 父View
    public Context mContext;     // 父上下文
    @Inject protected P mPresenter;    // 代理类

    // 对话框
    WsProgressDialog progressDialog = null;
    TipDialog tipDialog = null;
    ReadCardProgressDialog cardProgressDialog = null;

    // 父View判断
    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is set, and the host notified, only when the host is a BaseCommActivity.
        if (context instanceof BaseCommActivity) {
            BaseCommActivity activity = (BaseCommActivity) context;
            mContext = context;
            activity.onFragmentAttached();
        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseCommActivity, or this cast throws a ClassCastException.
        mActivity = (BaseCommActivity) getActivity();
        setupFragmentComponent(BaseApplication.getInstance().getAppComponent());
    }

    @Override public void showLoading() {
        if(mActivity != null)
            mActivity.showLoading();
    }

    @Override public void hideLoading() {
        if(mActivity != null)
            mActivity.hideLoading();
    }

    /**
     * invalidateData runs each time the fragment becomes visible again through a hide and show.
     */
    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) invalidateData();
    }

    protected abstract void setupFragmentComponent(AppComponent appComponent);

    @Override public void onDetach() {super.onDetach();}

    /**
     * Returns false when there is no host, for example after onDestroy.
     */
    @Override
    public boolean isNetworkConnected() {
        if(mActivity != null) {
            return mActivity.isNetworkConnected();
        }
        return false;
    }

    @Override
    public void hideKeyboard() {
        if(mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    @Override
    public void showToast(String message){
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showToast(getActivity().getApplicationContext(), message);
        }
    }

    @Override
    public void showProgressDialog(String content) {
        // Built with the mContext recorded in onAttach.
        if (progressDialog == null) {
            progressDialog = new WsProgressDialog(mContext);
        }
        progressDialog.setMessage(content);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public BaseCommActivity getBaseCommActivity() {
        return mActivity;
    }

    /**
     * The presenter is detached only after super.onDestroy, and the host and context references
     * are cleared.
     */
    @Override
    public void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        if (cardProgressDialog != null && cardProgressDialog.isShowing()) cardProgressDialog.dismiss();
        super.onDestroy();
        mActivity = null;
        mContext = null;
        if (mPresenter != null) mPresenter.onDetach();
        mPresenter = null;
        mActivity = null;
    }

    /**
     * Implemented by BaseCommActivity with empty methods. Only onFragmentAttached is called here,
     * from onAttach.
     */
    public interface Callback {
        // 碎片开始被父View绑定
        void onFragmentAttached();
        // 碎片开始被父View解绑
        void onFragmentDetached(String tag);
    }

    /**
     * Empty hook, called by onHiddenChanged whenever the fragment is shown again.
     */
    public void invalidateData() {
    }

    @Override
    public void showTipDialog(String title, String content, int type, Object obj) {
        if (tipDialog == null) {
            // Uses the host activity as the dialog's context and this fragment as its dismiss
            // listener.
            tipDialog = new TipDialog(mActivity, BaseCommFragment.this);
        }
        tipDialog.showDialog(title, content, type, obj);
    }

    @Override
    public void showCardProgressDialog(String content, int max) {
        if (cardProgressDialog == null) {
            cardProgressDialog = new ReadCardProgressDialog(mActivity);
        }
        cardProgressDialog.showDialog(content, max);
    }

    @Override
    public void onTipDialogDissmiss(Object obj) {

    }
}
