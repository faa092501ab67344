/*
 * Extends the record-creation data with lock, device and department fields for a record-list
 * entry. getPicUrl pulls the usable photo URLs out of the inherited photo list.
 */
package com.pelvevik.modulemy.mvp.model;

import android.text.TextUtils;

import com.pelvevik.modulebase.utils.JListKit;

import java.util.ArrayList;
import java.util.List;

public class RecordListBean extends CreateRecordBean {

	private String controlCode; // 门锁编号
	private String deptId;        // 部门id
	private String deviceId;        // 设备id
	private String idtkCode;
	private int lockNum;        //锁量
	private int state;

	public List<String> getPicUrl() {
		List<String> pics = new ArrayList<>();
		// Walks getBizPhotos in order and skips photos whose URL is null or empty, so URLs "a", ""
		// and null give ["a"]. An empty photo list gives an empty result, never null.
		if (!JListKit.isEmpty(getBizPhotos())) {
			for (int i = 0; i < getBizPhotos().size(); i++) {
				if (!TextUtils.isEmpty(getBizPhotos().get(i).getPhotoUrl())) {
					pics.add(getBizPhotos().get(i).getPhotoUrl());
				}
			}
		}
		return pics;
	}

	public String getControlCode() {
		return controlCode;
	}

	public void setControlCode(String controlCode) {
		this.controlCode = controlCode;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getIdtkCode() {
		return idtkCode;
	}

	public void setIdtkCode(String idtkCode) {
		this.idtkCode = idtkCode;
	}

	public int getLockNum() {
		return lockNum;
	}

	public void setLockNum(int lockNum) {
		this.lockNum = lockNum;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

}
