/*
 * Carries one public isRepeat flag, readable and writable directly or through isRepeat and
 * setRepeat.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class VerifyRoomNameBean extends BaseBean {

    // 是否重复
    public boolean isRepeat;

    public boolean isRepeat() {
        return isRepeat;
    }

    public void setRepeat(boolean repeat) {
        isRepeat = repeat;
    }
}
