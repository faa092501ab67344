/*
 * Holds one employee's profile, job and account data along with their assigned rooms, and derives
 * display values from them. These are labelled age, ethnicity, gender and entry-date strings, a
 * masked ID card number, a job-state text and the list of assigned room ids.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class EmployeeBean extends BaseBean {


    /**
     * The boolean and int fields default to false and 0. A jobState left at 0 therefore reads as
     * employed in getJobStateStr.
     */
    private boolean self;

	private int roleType;
	private int age;		// 年龄
	private String bareheadedPhotoUrl;
	private String currentAddress;
	private String employeeId;
	private String entryDate;
	private String ethnicityName;
	private String genderName;
	private String idCardNumber;
	private String idPhotoUrl;
	private int jobState;		//0:在职  其他:离职
	private String name;
	private String phoneNumber;
	private List<ChoosRoomBean> roomInfoList;
	private boolean hasAuth;

	private String birthDate;


	private String loginName;		// 账号


	private int accountState;		// 账号状态


	public int getAccountState() {
		return accountState;
	}

	public void setAccountState(int accountState) {
		this.accountState = accountState;
	}

	public boolean isSelf() {
		return self;
	}

	public void setSelf(boolean self) {
		this.self = self;
	}

	public int getRoleType() {
		return roleType;
	}

	public void setRoleType(int roleType) {
		this.roleType = roleType;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	/**
	 * Puts a label before the age and a unit after it; an unset age shows as 0.
	 */
	public String getAgeStr() {
		return "年龄:" +  age + "岁";
	}

	public String getBareheadedPhotoUrl() {
		return bareheadedPhotoUrl;
	}

	public void setBareheadedPhotoUrl(String bareheadedPhotoUrl) {
		this.bareheadedPhotoUrl = bareheadedPhotoUrl;
	}

	public String getCurrentAddress() {
		return currentAddress;
	}

	public void setCurrentAddress(String currentAddress) {
		this.currentAddress = currentAddress;
	}

	public String getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(String employeeId) { this.employeeId = employeeId;	}

	public String getEthnicityName() {
		return ethnicityName;
	}

	/**
	 * Concatenates the label with the raw value, so a null ethnicityName shows as the text "null".
	 * getGenderNameStr and getEnterDateAtStr work the same way.
	 */
	public String getEthnicityNameStr() {
		return "民族:" + ethnicityName;
	}

	public void setEthnicityName(String ethnicityName) {
		this.ethnicityName = ethnicityName;
	}

	public String getGenderName() {
		return genderName;
	}

	public void setGenderName(String genderName) {
		this.genderName = genderName;
	}

	public String getGenderNameStr() {
		return "性别:" + genderName;
	}

	public String getIdCardNumber() {
		return idCardNumber;
	}

	public String getIdCardNumberStr() {
		// Keeps only the first six characters and appends twelve asterisks whatever the real
		// length, so "ABCDEF123" becomes "ABCDEF************". idCardNumber must be non-null and
		// at least six characters long, or substring throws.
		String idNmber = idCardNumber.substring(0, 6);
		return idNmber + "************";
	}

	public void setIdCardNumber(String idCardNumber) {
		this.idCardNumber = idCardNumber;
	}

	public String getIdPhotoUrl() {
		return idPhotoUrl;
	}

	public void setIdPhotoUrl(String idPhotoUrl) {
		this.idPhotoUrl = idPhotoUrl;
	}

	public int getJobState() {
		return jobState;
	}

	public void setJobState(int jobState) {
		this.jobState = jobState;
	}

	public String getJobStateStr() {
		// Any value other than 0 is shown as the left-job text.
		return jobState == 0 ? "在职" : "离职";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * Collects each assigned room's id, in list order, into a new list. roomInfoList must be
	 * non-null, or the loop throws; an empty list gives an empty result.
	 */
	public List<String> getRoomIds() {
		List<String> roomIds = new ArrayList<>();
		for (ChoosRoomBean room : roomInfoList) {
			roomIds.add(room.getId());
		}
		return roomIds;
	}

	public List<ChoosRoomBean> getRoomInfoList() {
		return roomInfoList;
	}

	public void setRoomInfoList(List<ChoosRoomBean> roomInfoList) {
		this.roomInfoList = roomInfoList;
	}

	public boolean isHasAuth() {
		return hasAuth;
	}

	public void setHasAuth(boolean hasAuth) {
		this.hasAuth = hasAuth;
	}

	public String getBirthDate() {
		return birthDate;
	}

	public void setBirthDate(String birthDate) {
		this.birthDate = birthDate;
	}

	public String getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(String entryDate) {
		this.entryDate = entryDate;
	}

	public String getEnterDateAtStr() {
		return "入职时间: " + entryDate;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

}
