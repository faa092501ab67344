/*
 * Builds the body of an employee edit through one of two constructors. The short one takes job
 * state, post and login name; the long one first calls the short one, then adds phone, address and
 * rooms. Password and the use flag have no constructor parameter and must be set afterwards
 * through their setters.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * Body of an employee edit; jobState 0 in service, 2 left.
 */
public class EmployeeEditBean extends BaseBean {

    /**
     * Sets only the three fields needed for a state or post change. Phone, address, rooms and
     * password stay null, and use stays false.
     */
    public EmployeeEditBean(int jobState, int roleType, String loginName) {
        this.jobState = jobState;
        this.roleType = roleType;
        this.loginName = loginName;
    }

    public EmployeeEditBean(int jobState, int roleType, String loginName, String phoneNumber, String currentAddress, List<String> roomIdList) {
        // Delegating to the three-argument constructor keeps the shared assignments in one place,
        // so a new common field needs adding only there.
        this(jobState, roleType, loginName);
        this.phoneNumber = phoneNumber;
        this.currentAddress = currentAddress;
        this.roomIdList = roomIdList;
    }

    private int jobState;
    private int roleType;
    private String loginName;
    private String phoneNumber;
    private String currentAddress;
    private List<String> roomIdList;
    private String password;
    private boolean use;

    public int getJobState() {
        return jobState;
    }

    public void setJobState(int jobState) {
        this.jobState = jobState;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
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

    public List<String> getRoomIdList() {
        return roomIdList;
    }

    public void setRoomIdList(List<String> roomIdList) {
        this.roomIdList = roomIdList;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isUse() {
        return use;
    }

    public void setUse(boolean use) {
        this.use = use;
    }
}
