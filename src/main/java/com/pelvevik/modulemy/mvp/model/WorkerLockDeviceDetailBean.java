/*
 * Models an employee and the door keys granted to them as a tree. The employee's id, name, photo
 * and post sit at the top, with a list of keys below and, under each key, the rooms it opens. Each
 * key also offers getCardNameStr, which masks its card number for display.
 */
package com.pelvevik.modulemy.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * An employee and the door keys granted to them.
 */
public class WorkerLockDeviceDetailBean extends BaseBean {

    private String employeeId;
    private String name;
    private String bareheadedPhotoUrl;
    private int roleType;
    /**
     * Keys granted to the employee. Each entry holds its own room list, so the structure runs
     * employee, then keys, then rooms.
     */
    private List<AuthInfoVOListBean> authInfoVOList;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBareheadedPhotoUrl() {
        return bareheadedPhotoUrl;
    }

    public void setBareheadedPhotoUrl(String bareheadedPhotoUrl) {
        this.bareheadedPhotoUrl = bareheadedPhotoUrl;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public List<AuthInfoVOListBean> getAuthInfoVOList() {
        return authInfoVOList;
    }

    public void setAuthInfoVOList(List<AuthInfoVOListBean> authInfoVOList) {
        this.authInfoVOList = authInfoVOList;
    }

    /**
     * One key: authType 2 password, 4 IC card, 5 ID card; cardName holds the card number.
     */
    public static class AuthInfoVOListBean extends BaseBean {

        private String infoId;
        private int authType;
        private String cardName;
        private String password;
        private List<RoomInfoListBean> roomInfoList;
        private boolean show;

        public String getInfoId() {
            return infoId;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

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

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public List<RoomInfoListBean> getRoomInfoList() {
            return roomInfoList;
        }

        public void setRoomInfoList(List<RoomInfoListBean> roomInfoList) {
            this.roomInfoList = roomInfoList;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        /**
         * The ID card number with all but its first 6 characters hidden.
         */
        public String getCardNameStr() {
            // Null, and strings of six characters or fewer, come back unchanged because nothing
            // after the first six is left to hide. This check also keeps substring(0, 6) from
            // throwing.
            if (cardName == null || cardName.length() <= 6) {
                return cardName;
            }
            // Keeps the first six characters and replaces the rest with a fixed run of twelve
            // asterisks, whatever its length. For the 10-character value ABCDEF1234 the result is
            // ABCDEF followed by twelve asterisks, which is longer than the input.
            return cardName.substring(0, 6) + "************";
        }

        /**
         * Carries only the name of each room a key opens, with no id.
         */
        public static class RoomInfoListBean extends BaseBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
