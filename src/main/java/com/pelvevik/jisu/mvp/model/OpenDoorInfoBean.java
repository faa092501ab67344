/*
 * Carries one door-opening record for a room and turns two numeric codes into display text. Most
 * fields are plain getter and setter pairs. getOpenTypeStr and getOwnerTypeStr read openType and
 * ownerType at call time, so a setter call changes what they return next. The int fields stay 0
 * until set, and 0 falls through to the unknown or empty label in those two methods.
 */
package com.pelvevik.jisu.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class OpenDoorInfoBean extends BaseBean {
//    accessCount	人员可开门次数
//    cardNumber	卡号
//    controlCode	动态密码
//    leaveCount	人员发放钥匙剩余个数
//    lockNum	房间钥匙个数
//    name	人员名称(房间门锁名称)
//    openAt	长期钥匙创建时间
//    openMode	开门方式
//    openNote	开门/关门时间提示
//    openState	开门/关门状态
//    openType	开门方式类型((转字典取值：{"1":"密 码","2": "A 卡","3":"身份证","4":"离线卡","5":"钥 匙","6":"指 纹"})
//    ownerType	人员类型((转字典取值：{"1":"旅客","2":"员工"})
//    roomId	房间编码

    private int accessCount;
    private String cardNumber;
    private String controlCode;
    private int leaveCount;
    private int lockNum;
    private String name;
    /**
     * Kept as the raw string, with no parsing here.
     */
    private String openAt;
    private int openMode;
    private String openNote;
    /**
     * Raw state code; no label method maps it, so callers read the int itself.
     */
    private int openState;
    private int openType;
    private int ownerType;
    private String roomId;

    public int getAccessCount() {
        return accessCount;
    }

    public void setAccessCount(int accessCount) {
        this.accessCount = accessCount;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getControlCode() {
        return controlCode;
    }

    public void setControlCode(String controlCode) {
        this.controlCode = controlCode;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public int getLockNum() {
        return lockNum;
    }

    public void setLockNum(int lockNum) {
        this.lockNum = lockNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenAt() {
        return openAt;
    }

    public void setOpenAt(String openAt) {
        this.openAt = openAt;
    }

    public int getOpenMode() {
        return openMode;
    }

    public void setOpenMode(int openMode) {
        this.openMode = openMode;
    }
    public String getOpenNote() {
        return openNote;
    }

    public void setOpenNote(String openNote) {
        this.openNote = openNote;
    }

    public int getOpenState() {
        return openState;
    }

    public void setOpenState(int openState) {
        this.openState = openState;
    }

    public int getOpenType() {
        return openType;
    }

    /**
     * Codes 1 to 6 give the labels for password, A card, ID card, offline card, key and
     * fingerprint. Codes 101, 102, 301 and 302 give an empty string. Any other value, including an
     * unset 0, gives "未知" (unknown). For example, openType 4 returns "离线卡".
     */
    public String  getOpenTypeStr() {
          switch (openType){
              case 1:
                  return "密码";
              case 2:
                  return "A卡";
              case 3:
                  return "身份证";
              case 4:
                  return "离线卡";
              case 5:
                  return "钥匙";
              case 6:
                  return "指纹";
              case 101:
                  return "";
              case 102:
                  return "";
              case 301:
                  return "";
              case 302:
                  return "";
              default:
                  return "未知";
          }
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getOwnerType() {
        return ownerType;
    }


    /**
     * A value of 1 gives the traveller label "旅客" and 2 gives the staff label "员工". Any other
     * value, such as an unset 0, gives an empty string rather than an unknown label.
     */
    public String getOwnerTypeStr() {

        if(ownerType==1){
            return "旅客";
        }else if(ownerType==2){
            return "员工";
        }
        return "";
    }
    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
