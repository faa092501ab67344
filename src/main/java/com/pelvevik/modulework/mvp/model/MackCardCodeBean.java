/*
 * Wraps a list of entry passenger ids that is given through the constructor and can be replaced by
 * the setter.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

public class MackCardCodeBean extends BaseBean {
    private List<String> entryPassengerIds;

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * getter.
     */
    public MackCardCodeBean(List<String> entryPassengerIds) {
        this.entryPassengerIds = entryPassengerIds;
    }

    public List<String> getEntryPassengerIds() {
        return entryPassengerIds;
    }

    public void setEntryPassengerIds(List<String> entryPassengerIds) {
        this.entryPassengerIds = entryPassengerIds;
    }
}
