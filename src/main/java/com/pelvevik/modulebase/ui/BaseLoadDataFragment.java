/*
 * Gives a fragment the same content/status switching as the load-data activity, together with
 * lazily created progress, tip and card-reading dialogs. The presenter is set by the members
 * injector when a subclass's setupFragmentComponent performs injection during onCreate. mActivity
 * is cast from the host in onCreate, while mContext is set only in onAttach and only when the host
 * is a BaseCommActivity. The status and content views come from setLoadView, which must be called
 * before any show method. hideLoading, isNetworkConnected and hideKeyboard pass to the host
 * activity, and onDestroy dismisses open dialogs, detaches the presenter and clears the
 * references.
 */
package com.pelvevik.modulebase.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.pelvevik.modulebase.BaseApplication;
import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.di.component.AppComponent;
import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulebase.mvp.IBasePresenter;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.utils.ToastUtils;
import com.pelvevik.modulebase.widget.ReadCardProgressDialog;
import com.pelvevik.modulebase.widget.TipDialog;
import com.pelvevik.modulebase.widget.WsProgressDialog;
import com.pelvevik.modulebase.widget.statuslayout.StatusLayout;
import com.pelvevik.modulebase.widget.statuslayout.listener.OnRetryListener;

import javax.inject.Inject;

/**
 * Fragment基类
 */
public abstract class BaseLoadDataFragment<P extends IBasePresenter> extends Fragment
        implements View.OnClickListener, TipDialog.OnTipDialogDissmissListener, IBaseLoadDataView
        , OnRetryListener {

    /**
     * Written directly by BaseLoadDataFragment_MembersInjector.injectMPresenter. It is null until
     * injection runs and is set back to null in onDestroy.
     */
    @Inject
    protected P mPresenter;

    /**
     * Set by an unchecked cast in onCreate, so the host must be a BaseCommActivity or that cast
     * throws ClassCastException.
     */
    public BaseCommActivity mActivity;

    /**
     * Stays null if the host is not a BaseCommActivity, and is cleared in onDestroy. The progress
     * dialog and the retry text colour are built from it.
     */
    public Context mContext;

    /**
     * Created on first use and set back to null after it is dismissed while showing, so the next
     * show creates a new dialog.
     */
    WsProgressDialog progressDialog = null;

    TipDialog tipDialog = null;

    /**
     * 状态
     */
    StatusLayout status_layout;
    /**
     * 内容区
     */
    RelativeLayout rl_content;

    public ReadCardProgressDialog cardProgressDialog = null;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseCommActivity) getActivity();
        // The subclass builds its component from the application-wide AppComponent here, so the
        // presenter is injected before any view work that uses it.
        setupFragmentComponent(BaseApplication.getInstance().getAppComponent());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof BaseCommActivity) {
            BaseCommActivity activity = (BaseCommActivity) context;
            mContext = context;
            // Tells the host, through the Callback contract, that a fragment has attached.
            activity.onFragmentAttached();
        }
    }

    protected abstract void setupFragmentComponent(AppComponent appComponent);

    @Override
    public void showLoading() {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        // This is the only place the fragment registers itself for retries, so onRetry can fire
        // only after showLoading has run at least once.
        status_layout.addOnRetryListener(this);
        status_layout.showLoading("数据加载中...");
    }

    @Override
    public void hideLoading() {
        // This hides loading on the host activity, not on this fragment's status layout, which
        // stays as it is until showLoadSuccess runs.
        if (mActivity != null) {
            mActivity.hideLoading();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // A fragment shown again through a show/hide transaction refreshes through the
            // invalidateData hook.
            invalidateData();
        }
    }

    public void invalidateData() {

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean isNetworkConnected() {
        if (mActivity != null) {
            return mActivity.isNetworkConnected();
        }
        // When the fragment has no host reference, before onCreate or after onDestroy, it reports
        // that there is no network.
        return false;
    }

    @Override
    public void hideKeyboard() {
        if (mActivity != null) {
            mActivity.hideKeyboard();
        }
    }

    @Override
    public void showToast(String message) {
        // Null or empty messages are skipped, so no blank toast is shown.
        if (!StringUtils.isEmpty(message))
            ToastUtils.showToast(getActivity().getApplicationContext(), message);
    }

    @Override
    public void showProgressDialog(String message) {

        // A dialog that already exists is reused and only gets its message changed, so repeated
        // calls update one dialog.
        if (progressDialog == null)
            progressDialog = new WsProgressDialog(mContext);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();

    }

    @Override
    public void dismissProgressDialog() {
        if (progressDialog != null) {
            // The reference is dropped only if the dialog was showing; a dialog that exists but is
            // hidden is kept for reuse.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    public BaseCommActivity getBaseCommActivity() {
        return mActivity;
    }

    @Override
    public void onDestroy() {
        // Dialogs are dismissed before the references are cleared, while the window they belong to
        // still exists.
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        if (cardProgressDialog != null && cardProgressDialog.isShowing()) cardProgressDialog.dismiss();
        super.onDestroy();
        mActivity = null;
        mContext = null;
        // The presenter is detached before the reference is cleared, so it stops calling back into
        // this destroyed view.
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        mPresenter = null;
        mActivity = null;
    }

    @Override
    public void showTipDialog(String title, String message, int dialogType, Object object) {
        if (tipDialog == null)
            tipDialog = new TipDialog(mActivity, this);
        tipDialog.showDialog(title, message, dialogType, object);
    }

    @Override
    public void onTipDialogDissmiss(Object object) {

    }

    @Override
    public void showCardProgressDialog(String message, int dialogType) {
        if (cardProgressDialog == null)
            cardProgressDialog = new ReadCardProgressDialog(mActivity);
        cardProgressDialog.showDialog(message, dialogType);
    }

    /**
     * desc 初始化加载层
     *
     * @param layout_status
     * @param rl_content
     */
    public void setLoadView(StatusLayout layout_status, RelativeLayout rl_content) {
        // Must be called before any show or init method, because they all use these two fields
        // without null checks.
        this.status_layout = layout_status;
        this.rl_content = rl_content;
    }

    /**
     * 初始化黑色状态页面
     */
    public void initBlackStatusLayout() {
        // Needs setLoadView first, and needs mContext to be set for the colour lookup.
        status_layout.setEmptyAndErrorImg(R.mipmap.icon_state_empty, R.mipmap.icon_state_error);
        status_layout.setRetryTextColor(ColorUtils.getColorFromValueXml(mContext, R.color.color_yellow_f3b467));
    }

    @Override
    public void showStatusLayout() {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
    }

    public abstract void readData();

    @Override
    public void showNoData() {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.showEmpty("暂无数据", true);
    }

    @Override
    public void showNoData(String msg) {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.showEmpty(msg, true);
    }

    @Override
    public void showNoData(String title, String msg) {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.showEmpty(title, msg, true);
    }

    @Override
    public void showLoadFail() {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.showError("出错啦！", true);
    }

    @Override
    public void showLoadFail(String title, String msg) {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.showError(title, msg, true);
    }

    @Override
    public void showLoadFail(String msg) {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
        status_layout.showError(msg, true);
    }

    @Override
    public void showLoadSuccess() {
        rl_content.setVisibility(View.VISIBLE);
        status_layout.setVisibility(View.GONE);
    }

    @Override
    public void onRetry(String msg) {
        // The retry message is ignored, and the subclass reloads in full.
        readData();
    }

    /**
     * @param snid
     */
    public void onReadSnidSucc(String snid) {

    }

    /**
     * @param intent
     */
    public void onNewIntent(Intent intent) {

    }

    /**
     * Implemented by the host activity. onAttach calls onFragmentAttached, and this class never
     * calls onFragmentDetached.
     */
    public interface Callback {

        void onFragmentAttached();

        void onFragmentDetached(String tag);

    }

}
