/*
 * Holds one user's profile: avatar URL, department, id, name and administrator marker, with flags
 * for password, address, NFC binding and real-name authentication, plus a state, an owner type and
 * a place-filing id and name. Every member is a plain getter and setter pair with no checks or
 * derived values. Each flag reads false and each number reads 0 until set.
 */
package com.pelvevik.jisu.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class UserInfBean extends BaseBean {


    /**
     * headPhotoUrl	头像地址
     */
    private String headPhotoUrl;
    /**
     * deptId	用户机构编码
     */
    private String deptId;
    /**
     * deptName	用户机构名称
     */
    private String deptName;
    /**
     * hasPassword	用户密码是否存在
     */
    private boolean hasPassword;
    /**
     * ownerId	用户编码
     */
    private String ownerId;
    /**
     * isAdministration	是否管理员
     */
    private String isAdministration;
    /**
     * name	用户名称
     */
    private String name;

    /**
     * Its boolean getter is named isHasAddress, so the field name follows the is prefix unchanged.
     */
    private boolean hasAddress;
    /**
     * isNfc	该用户是否手机绑定NFC
     */
    private boolean isNfc;
    /**
     * realNameAuth	是否认证
     */
    private boolean realNameAuth;
    /**
     * Raw int state with no label mapping in this class.
     */
    private int state;
    /**
     * Raw owner type code; no method here turns it into a label.
     */
    private int ownerType;

    /**
     * The place-filing id and name are set independently, so nothing keeps the pair consistent.
     */
    private String placeFilingId;
    private String placeFilingName;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public String getPlaceFilingId() {
        return placeFilingId;
    }

    public void setPlaceFilingId(String placeFilingId) {
        this.placeFilingId = placeFilingId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public boolean isHasAddress() {
        return hasAddress;
    }

    public void setHasAddress(boolean hasAddress) {
        this.hasAddress = hasAddress;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    /**
     * The administrator marker is a String, not a boolean, so callers compare its text rather than
     * test it directly.
     */
    public String getIsAdministration() {
        return isAdministration;
    }

    public void setIsAdministration(String isAdministration) {
        this.isAdministration = isAdministration;
    }

    public String getPlaceFilingName() {
        return placeFilingName;
    }

    public void setPlaceFilingName(String placeFilingName) {
        this.placeFilingName = placeFilingName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The getter doubles the is prefix because the field itself is named isNfc, and the setter is
     * setIsNfc.
     */
    public boolean isIsNfc() {
        return isNfc;
    }

    public void setIsNfc(boolean isNfc) {
        this.isNfc = isNfc;
    }

    public boolean isRealNameAuth() {
        return realNameAuth;
    }

    public void setRealNameAuth(boolean realNameAuth) {
        this.realNameAuth = realNameAuth;
    }
}
