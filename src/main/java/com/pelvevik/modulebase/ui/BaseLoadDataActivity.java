/*
 * Provides the loading, empty and error screens for an activity that shows a content area
 * (rl_content) and a status layout (status_layout) in the same place. The presenter-facing view
 * calls switch between the two views: every state except success hides rl_content, shows
 * status_layout and picks a state on it, and showLoadSuccess reverses this. One of the three init
 * methods must run after the activity's layout is set, because the show methods use both fields
 * without null checks. A retry on the status layout comes back through onRetry to the abstract
 * readData.
 */
package com.pelvevik.modulebase.ui;

import android.view.View;
import android.widget.RelativeLayout;

import com.pelvevik.modulebase.R;
import com.pelvevik.modulebase.mvp.IBaseLoadDataView;
import com.pelvevik.modulebase.mvp.IBasePresenter;
import com.pelvevik.modulebase.utils.ColorUtils;
import com.pelvevik.modulebase.widget.TipDialog;
import com.pelvevik.modulebase.widget.statuslayout.StatusLayout;
import com.pelvevik.modulebase.widget.statuslayout.listener.OnRetryListener;

public abstract class BaseLoadDataActivity<P extends IBasePresenter> extends BaseCommActivity<P>
        implements BaseCommFragment.Callback, View.OnClickListener, TipDialog.OnTipDialogDissmissListener
        , IBaseLoadDataView, OnRetryListener {

    /**
     * 状态
     */
    StatusLayout status_layout;
    /**
     * 内容区
     */
    RelativeLayout rl_content;

    /**
     * 初始化状态界面
     */
    public void initStatusLayout() {
        // findViewById searches the activity's current content view, so this only finds the views
        // once the layout is set; registering this as retry listener routes retries to onRetry.
        status_layout = findViewById(R.id.status_layout);
        status_layout.addOnRetryListener(this);
        rl_content = findViewById(R.id.rl_content);
    }

    /**
     * 初始化黑色状态页面
     */
    public void initBlackStatusLayout() {
        // The base lookup must run first, because the image and colour setters below need
        // status_layout to be non-null.
        initStatusLayout();
        status_layout.setEmptyAndErrorImg(R.mipmap.icon_state_empty, R.mipmap.icon_state_error);
        status_layout.setRetryTextColor(ColorUtils.getColorFromValueXml(mContext, R.color.color_yellow_f3b467));
    }

    /**
     * 初始化空页面和出错页面
     *
     * @param emptyImg
     * @param errorImg
     */
    public void initEmptyAndErrorRes(int emptyImg, int errorImg) {
        // Same as initBlackStatusLayout, except that the caller chooses the empty and error
        // images.
        initStatusLayout();
        status_layout.setEmptyAndErrorImg(emptyImg, errorImg);
        status_layout.setRetryTextColor(ColorUtils.getColorFromValueXml(mContext, R.color.color_yellow_f3b467));
    }

    /**
     * 显示加载框
     */
    @Override
    public void showLoading() {
        showStatusLayout();
        status_layout.showLoading("数据加载中...");
    }

    /**
     * 隐藏加载层
     */
    @Override
    public void hideLoading() {
        // Hiding loading means showing the content, so it also hides any empty or error state on
        // the shared status layout.
        showLoadSuccess();
    }

    @Override
    public void showStatusLayout() {
        rl_content.setVisibility(View.GONE);
        status_layout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        showStatusLayout();
        status_layout.showEmpty("暂无数据", true);
    }

    @Override
    public void showNoData(String msg) {
        showStatusLayout();
        status_layout.showEmpty(msg, true);
    }

    @Override
    public void showNoData(String title, String msg) {
        showStatusLayout();
        status_layout.showEmpty(title, msg, true);
    }

    /**
     * Called on every retry, so it must be safe to run again after an earlier load has failed or
     * come back empty.
     */
    public abstract void readData();

    @Override
    public void showLoadFail() {
        showStatusLayout();
        status_layout.showError();
    }

    @Override
    public void showLoadFail(String msg) {
        showStatusLayout();
        status_layout.showError(msg, true);
    }

    @Override
    public void showLoadFail(String title, String msg) {
        showStatusLayout();
        status_layout.showError(title, msg, true);
    }

    @Override
    public void showLoadSuccess() {
        rl_content.setVisibility(View.VISIBLE);
        status_layout.setVisibility(View.GONE);
    }

    @Override
    public void onRetry(String msg) {
        // The retry message is ignored, so every retry reloads in the same way.
        readData();
    }

}
