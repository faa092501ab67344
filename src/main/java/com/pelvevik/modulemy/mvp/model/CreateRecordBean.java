/*
 * Carries the data for creating a record on top of RecordBuildBean: place and jurisdiction
 * details, room and bed counts, a position, an attachment RecordAttrBean and a list of photos.
 * addBizPhotos appends to that photo list, and getPhotosByType filters it by photo type.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.model.bean.PhotoListBean;
import com.pelvevik.modulebase.mvp.model.bean.PositionBean;
import com.pelvevik.modulebase.utils.JListKit;

import java.util.ArrayList;
import java.util.List;

public class CreateRecordBean extends RecordBuildBean {

	/**
	 * Nested attachment data, null until setAttachmentCreateDTO stores one.
	 */
	private RecordAttrBean attachmentCreateDTO;
	/**
	 * bedCount, dwellingSize, residentialType and roomNumber start at 1, "1", "10" and 1 rather
	 * than 0 or null, so a fresh bean already carries these values.
	 */
	private int bedCount = 1;
	private String dwellingSize = "1";
	private String id;
	/**
	 * The jurisdiction and place strings start as "", so their getters return an empty string
	 * rather than null until set. jurisdictionAddress, id and the object fields start null.
	 */
	private String jurisdictionId = "";
	private String placeName = "";
	private PositionBean position;
	private String residentialType = "10";
	private int roomNumber = 1;
	private List<PhotoListBean> bizPhotos;
	private String jurisdictionName = "";

	private String jurisdictionAddress;

	private int roomProperty;

	public String getJurisdictionAddress() {
		return jurisdictionAddress;
	}

	public void setJurisdictionAddress(String jurisdictionAddress) {
		this.jurisdictionAddress = jurisdictionAddress;
	}

	public int getRoomProperty() {
		return roomProperty;
	}

	public void setRoomProperty(int roomProperty) {
		this.roomProperty = roomProperty;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public RecordAttrBean getAttachmentCreateDTO() {
		return attachmentCreateDTO;
	}

	public void setAttachmentCreateDTO(RecordAttrBean attachmentCreateDTO) {
		this.attachmentCreateDTO = attachmentCreateDTO;
	}

	public int getBedCount() {
		return bedCount;
	}

	public void setBedCount(int bedCount) {
		this.bedCount = bedCount;
	}

	public String getDwellingSize() {
		return dwellingSize;
	}

	public void setDwellingSize(String dwellingSize) {
		this.dwellingSize = dwellingSize;
	}


	public String getJurisdictionId() {
		return jurisdictionId;
	}

	public void setJurisdictionId(String jurisdictionId) {
		this.jurisdictionId = jurisdictionId;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public PositionBean getPosition() {
		return position;
	}

	public void setPosition(PositionBean position) {
		this.position = position;
	}

	public String getResidentialType() {
		return residentialType;
	}

	public void setResidentialType(String residentialType) {
		this.residentialType = residentialType;
	}

	public int getRoomNumber() {
		return roomNumber;
	}

	public void setRoomNumber(int roomNumber) {
		this.roomNumber = roomNumber;
	}

	public List<PhotoListBean> getBizPhotos() {
		return bizPhotos;
	}

	public void setBizPhotos(List<PhotoListBean> bizPhotos) {
		this.bizPhotos = bizPhotos;
	}

	/**
	 * Appends to the existing list instead of replacing it. bizPhotos must already hold a mutable
	 * list, for example one given to setBizPhotos, or the call throws.
	 */
	public void addBizPhotos(List<PhotoListBean> bizPhotos) {
		this.bizPhotos.addAll(bizPhotos);
	}

	public String getJurisdictionName() {
		return jurisdictionName;
	}

	public void setJurisdictionName(String jurisdictionName) {
		this.jurisdictionName = jurisdictionName;
	}

	/**
	 * 获取一定type类型的照片
	 * @param type 照片的type类型
	 */
	public List<PhotoListBean> getPhotosByType(int type) {
		// Builds a new list, in the original order, of the photos whose getPhotoType equals type.
		// For example, photos of types 1, 2 and 1 with type 1 give the first and the third. When
		// JListKit.isEmpty reports bizPhotos empty, the result is an empty list, never null. The
		// photo objects are shared with bizPhotos, not copied.
		List<PhotoListBean> findPhotos = new ArrayList<>();
		if (!JListKit.isEmpty(bizPhotos)) {
			for (PhotoListBean photo : bizPhotos) {
				if (photo.getPhotoType() == type) {
					findPhotos.add(photo);
				}
			}
		}

		return findPhotos;

	}

}
