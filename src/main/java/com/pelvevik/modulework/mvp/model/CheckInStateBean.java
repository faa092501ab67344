/*
 * Wraps one update-state code that is fixed at construction and can be changed by the setter. The
 * nested interface names the three values: 1 check in, 2 check out and 3 cancel.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class CheckInStateBean extends BaseBean {
    public interface CHECKIN_UPLOAD_STATE {
        int CHECK_IN = 1;
        int CHECK_OUT = 2;
        int CANCEL = 3;
    }

    /**
     * There is no default constructor, so the state must be given up front. Any int is accepted,
     * not only the three constants.
     */
    public CheckInStateBean(int updateState) {
        this.updateState = updateState;
    }

    private int updateState;

    public int getUpdateState() {
        return updateState;
    }

    /**
     * @param updateState 1 入住成功 2 离店 3 取消
     */
    public void setUpdateState(int updateState) {
        this.updateState = updateState;
    }
}
