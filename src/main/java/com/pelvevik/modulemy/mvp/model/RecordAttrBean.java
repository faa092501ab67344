/*
 * Holds the attachment details of a record: owner and renter names, phone numbers, and certificate
 * types and numbers; property, province, unit and year names; rent and employment dates; a
 * document type; and certificate pictures that fastjson leaves out of serialized output. The class
 * only stores and returns values and does no checking or conversion.
 */
package com.pelvevik.modulemy.mvp.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.pelvevik.modulebase.mvp.BaseBean;
import com.pelvevik.modulebase.mvp.model.bean.PhotoListBean;

import java.util.List;

public class RecordAttrBean extends BaseBean {

	// 不参与序列化
	@JSONField(serialize = false)
	private List<PhotoListBean> cerPic;
	/**
	 * Starts at 1, so a new bean reports 1 even if setDocumentType is never called.
	 */
	private int documentType = 1;
	/**
	 * Every String field from here down starts as "", so each getter returns an empty string
	 * rather than null until a setter stores something else. A null passed to a setter is stored
	 * and returned as null.
	 */
	private String employBeginDate = "";
	private String employEndDate = "";
	private String ownerCertificateNumber = "";
	private String ownerCertificateTypeCode = "";
	private String ownerName = "";
	private String ownerPhoneNumber = "";
	private String propertyNumber = "";
	private String provinceName = "";
	private String rentDate = "";
	private String renterCertificateNumber = "";
	private String renterCertificateTypeCode = "";
	private String renterName = "";
	private String renterPhoneNumber = "";
	private String unitName = "";
	private String yearName = "";

	/**
	 * Returns the list object set through setCerPic itself, or null if none was set. Because the
	 * field is excluded from serialization, pictures stored here stay on this object only.
	 */
	public List<PhotoListBean> getCerPic() {
		return cerPic;
	}

	public void setCerPic(List<PhotoListBean> cerPic) {
		this.cerPic = cerPic;
	}

	public int getDocumentType() {
		return documentType;
	}

	public void setDocumentType(int documentType) {
		this.documentType = documentType;
	}

	public String getEmployBeginDate() {
		return employBeginDate;
	}

	public void setEmployBeginDate(String employBeginDate) {
		this.employBeginDate = employBeginDate;
	}

	public String getEmployEndDate() {
		return employEndDate;
	}

	public void setEmployEndDate(String employEndDate) {
		this.employEndDate = employEndDate;
	}

	public String getOwnerCertificateNumber() {
		return ownerCertificateNumber;
	}

	public void setOwnerCertificateNumber(String ownerCertificateNumber) {
		this.ownerCertificateNumber = ownerCertificateNumber;
	}

	public String getOwnerCertificateTypeCode() {
		return ownerCertificateTypeCode;
	}

	public void setOwnerCertificateTypeCode(String ownerCertificateTypeCode) {
		this.ownerCertificateTypeCode = ownerCertificateTypeCode;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public String getOwnerPhoneNumber() {
		return ownerPhoneNumber;
	}

	public void setOwnerPhoneNumber(String ownerPhoneNumber) {
		this.ownerPhoneNumber = ownerPhoneNumber;
	}

	public String getPropertyNumber() {
		return propertyNumber;
	}

	public void setPropertyNumber(String propertyNumber) {
		this.propertyNumber = propertyNumber;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getRentDate() {
		return rentDate;
	}

	public void setRentDate(String rentDate) {
		this.rentDate = rentDate;
	}

	public String getRenterCertificateNumber() {
		return renterCertificateNumber;
	}

	public void setRenterCertificateNumber(String renterCertificateNumber) {
		this.renterCertificateNumber = renterCertificateNumber;
	}

	public String getRenterCertificateTypeCode() {
		return renterCertificateTypeCode;
	}

	public void setRenterCertificateTypeCode(String renterCertificateTypeCode) {
		this.renterCertificateTypeCode = renterCertificateTypeCode;
	}

	public String getRenterName() {
		return renterName;
	}

	public void setRenterName(String renterName) {
		this.renterName = renterName;
	}

	public String getRenterPhoneNumber() {
		return renterPhoneNumber;
	}

	public void setRenterPhoneNumber(String renterPhoneNumber) {
		this.renterPhoneNumber = renterPhoneNumber;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getYearName() {
		return yearName;
	}

	public void setYearName(String yearName) {
		this.yearName = yearName;
	}
}
