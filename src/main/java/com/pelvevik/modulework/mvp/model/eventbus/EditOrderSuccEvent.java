/*
 * Wraps an EditOrderInfoBean that is fixed at construction and returned by the only getter.
 */
package com.pelvevik.modulework.mvp.model.eventbus;

import com.pelvevik.modulework.mvp.model.EditOrderInfoBean;

public class EditOrderSuccEvent {
    private EditOrderInfoBean bean;

    public EditOrderSuccEvent(EditOrderInfoBean bean) {
        this.bean = bean;
    }

    public EditOrderInfoBean getEditOrderInfoBean() {
        return bean;
    }
}
