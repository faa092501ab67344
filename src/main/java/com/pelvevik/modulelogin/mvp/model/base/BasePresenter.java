/*
 * Base presenter holding an optional view reference: the constructors store the view and call
 * onAttach, and onDetach clears it back to null.
 */
package com.pelvevik.modulelogin.mvp.model.base;

import com.pelvevik.modulelogin.mvp.model.IBasePresenter;
import com.pelvevik.modulelogin.mvp.model.IBaseView;

public abstract class BasePresenter<V extends IBaseView> implements IBasePresenter {

    /**
     * Null after the no-argument constructor or after onDetach, so a call through it then throws
     * NullPointerException.
     */
    protected V mRootView;

    /**
     * Built from getClass, so it names the concrete subclass rather than BasePresenter.
     */
    protected final String TAG = getClass().getSimpleName();

    @Override
    public void onAttach() {
    }

    public BasePresenter() {
        // onAttach runs inside the superclass constructor, so a subclass override executes before
        // that subclass's own field initializers.
        onAttach();
    }

    public BasePresenter(V mRootView) {
        this.mRootView = mRootView;
        onAttach();
    }

    @Override
    public void onDetach() {
        this.mRootView= null;
    }
}
