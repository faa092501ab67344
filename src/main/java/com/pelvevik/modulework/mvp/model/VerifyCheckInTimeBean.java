/*
 * Holds a single canUse flag, false until set, read through isCanUse and written through
 * setCanUse.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class VerifyCheckInTimeBean extends BaseBean {

    private boolean canUse;

    public boolean isCanUse() {
        return canUse;
    }

    public void setCanUse(boolean canUse) {
        this.canUse = canUse;
    }
}
