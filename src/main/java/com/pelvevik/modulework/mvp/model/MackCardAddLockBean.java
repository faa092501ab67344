/*
 * Holds a card number, practitioner id, auth type, entry passenger id, password and room id as
 * plain fields with no logic. One constructor leaves everything unset, and the other fills only
 * authType and entryPassengerId. The remaining fields must therefore be set through setters before
 * they hold anything.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class MackCardAddLockBean extends BaseBean {
    private String cardNumber;
    private String practitionerId;//人员Id
    private int authType;
    private String entryPassengerId;//入住旅客Id
    private String password;//密码
    private String roomId;

    /**
     * Leaves authType at 0 and every String field null.
     */
    public MackCardAddLockBean() {
    }

    /**
     * Sets only the two given values; cardNumber, practitionerId, password and roomId stay null.
     */
    public MackCardAddLockBean(int authType, String entryPassengerId) {
        this.authType = authType;
        this.entryPassengerId = entryPassengerId;
    }

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getEntryPassengerId() {
        return entryPassengerId;
    }

    public void setEntryPassengerId(String entryPassengerId) {
        this.entryPassengerId = entryPassengerId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPractitionerId() {
        return practitionerId;
    }

    public void setPractitionerId(String practitionerId) {
        this.practitionerId = practitionerId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
