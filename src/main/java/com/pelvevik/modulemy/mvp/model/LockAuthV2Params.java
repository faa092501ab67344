/*
 * Carries one door-access grant: the kind of key, a card name and number or a password, the owner
 * id and owner type, and the rooms it opens. All fields are plain values or a list, set one by one
 * through setters before sending.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * Body of a door-access grant (authType per MackCardTypeEnum).
 */
public class LockAuthV2Params extends BaseBean {

    private int authType;
    private String cardName;
    private String cardNumber;
    private String ownerId;
    /**
     * LoginRoleEnum's comment uses the same name, ownerType, for its codes 1 and 4. This field is
     * a bare int, so it accepts any other value as well.
     */
    private int ownerType;
    private String password;
    /**
     * Ids of the rooms the key opens. The list is null until setRoomIdList is called.
     */
    private List<String> roomIdList;

    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public List<String> getRoomIdList() {
        return roomIdList;
    }

    public void setRoomIdList(List<String> roomIdList) {
        this.roomIdList = roomIdList;
    }
}
