/*
 * Lifecycle pair; BasePresenter calls onAttach from its constructors and clears its view in
 * onDetach.
 */
package com.pelvevik.modulelogin.mvp.model;

public interface IBasePresenter {
    void onAttach();

    void onDetach();
}
