/*
 * Carries a single repeated flag, false by default, exposed through isRepeated and setRepeated.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class CheckOrderIdNumBean extends BaseBean {
    private boolean isRepeated;

    public boolean isRepeated() {
        return isRepeated;
    }

    public void setRepeated(boolean repeated) {
        isRepeated = repeated;
    }
}
