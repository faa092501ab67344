/*
 * Collects the details of a new employee into one body: identity and contact data, the rooms they
 * may serve and an optional login account. Fields start null, zero or false, except roleType,
 * which starts at -1 so that an unchosen post can be told apart from a post coded 0.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * Body of a new employee. roleType -1 means no post chosen.
 */
public class CreateEmployeeBean extends BaseBean {

    private String taskId;
    private String name;
    private String idCardNumber;
    private String ethnicity;
    private String bareheadedPhotoUrl;
    private String phoneNumber;
    private String currentAddress;
    /**
     * Starts at -1 rather than the int default of 0. A check against -1 therefore shows whether
     * setRoleType was ever called with a chosen post.
     */
    private int roleType = -1;
    /**
     * Ids of the rooms assigned to the employee. The list is null until set, so code reading it
     * must allow for null as well as for an empty list.
     */
    private List<String> roomIdList;
    /**
     * Flag for giving the employee a login account. It defaults to false, and loginName and
     * password are the fields that go with it.
     */
    private boolean allotAccount;
    private String loginName;
    private String password;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getEthnicity() {
        return ethnicity;
    }

    public void setEthnicity(String ethnicity) {
        this.ethnicity = ethnicity;
    }

    public String getBareheadedPhotoUrl() {
        return bareheadedPhotoUrl;
    }

    public void setBareheadedPhotoUrl(String bareheadedPhotoUrl) {
        this.bareheadedPhotoUrl = bareheadedPhotoUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCurrentAddress() {
        return currentAddress;
    }

    public void setCurrentAddress(String currentAddress) {
        this.currentAddress = currentAddress;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public List<String> getRoomIdList() {
        return roomIdList;
    }

    public void setRoomIdList(List<String> roomIdList) {
        this.roomIdList = roomIdList;
    }

    public boolean isAllotAccount() {
        return allotAccount;
    }

    public void setAllotAccount(boolean allotAccount) {
        this.allotAccount = allotAccount;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
