/*
 * Holds one authorization-change record: who accepted it, when it was created, and a list of
 * RecordsBean entries that each pair a jurisdiction name with a place name, plus a local flag for
 * showing the room list.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

public class ChangeAuthRecordBean extends BaseBean {

	/**
	 * Starts false and changes only through setShowRoomList, which isShowRoomList reads back.
	 */
	private boolean isShowRoomList = false;

    private String acceptor;
    private String createdAt;
    private List<RecordsBean> records;

    public boolean isShowRoomList() {
		return isShowRoomList;
	}

	public void setShowRoomList(boolean showRoomList) {
		isShowRoomList = showRoomList;
	}

	public String getAcceptor() {
        return acceptor;
    }

    public void setAcceptor(String acceptor) {
        this.acceptor = acceptor;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One entry of records, holding a jurisdiction name and a place name that are both null until
     * set.
     */
    public static class RecordsBean {

        private String jurisdictionName;

        private String placeName;

        public String getJurisdictionName() {
            return jurisdictionName;
        }

        public void setJurisdictionName(String jurisdictionName) {
            this.jurisdictionName = jurisdictionName;
        }

        public String getPlaceName() {
            return placeName;
        }

        public void setPlaceName(String placeName) {
            this.placeName = placeName;
        }
    }
}
