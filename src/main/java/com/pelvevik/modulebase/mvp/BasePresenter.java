package com.pelvevik.modulebase.mvp;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter基类: holds the view between attach and detach; registers with EventBus when
 * useEventBus() says so.
 */
public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {

    protected V mRootView;

    public BasePresenter() {
        onAttach();
    }

    public BasePresenter(V mRootView) {
        this.mRootView = mRootView;
        onAttach();
    }

    /**是否使用EventBus*/
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onAttach() {
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        this.mRootView = null;
    }
}
