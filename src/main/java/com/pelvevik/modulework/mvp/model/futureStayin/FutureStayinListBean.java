/*
 * Adds a list of RoomListBean entries for upcoming stays to what it inherits from LeftTitle.
 */
package com.pelvevik.modulework.mvp.model.futureStayin;

import com.pelvevik.modulework.mvp.model.RoomListBean;

import java.util.List;

/**
 * 即将入住列表bean
 */
public class FutureStayinListBean extends LeftTitle {
    private List<RoomListBean> detailVOList;

    public List<RoomListBean> getDetailVOList() {
        return detailVOList;
    }

    public void setDetailVOList(List<RoomListBean> detailVOList) {
        this.detailVOList = detailVOList;
    }

    /**
     * The stay-list accessors and the detailVOList accessors share one field. Setting through
     * either pair replaces the list that both getters return.
     */
    public List<RoomListBean> getStayList() {
        return detailVOList;
    }

    public void setStayList(List<RoomListBean> detailVOList) {
        this.detailVOList = detailVOList;
    }
}
