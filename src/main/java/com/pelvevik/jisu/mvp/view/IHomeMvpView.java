/*
 * Marker view contract that adds nothing beyond the methods of IBaseView.
 */
package com.pelvevik.jisu.mvp.view;

import com.pelvevik.modulebase.mvp.IBaseView;

public interface IHomeMvpView extends IBaseView {
}
