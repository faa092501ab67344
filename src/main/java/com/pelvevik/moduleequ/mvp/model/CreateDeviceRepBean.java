/*
 * Request body for reporting devices for repair: the selected devices, photo entries, a free-text
 * description and a contact. Each selected device is a nested RepairDeviceIdsBean carrying its id
 * together with a room name and a division code. As a result, location data is repeated per device
 * rather than stored once per request. All fields are plain values with getters and setters and no
 * checks.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * Body of a repair request.
 */
public class CreateDeviceRepBean extends BaseBean {

    private List<RepairDeviceIdsBean> repairDeviceIds;
    /**
     * Photo entries are kept as strings; the class does not check their form or how many there
     * are.
     */
    private List<String> photos;
    private String describe;
    private String contactName;
    private String contactPhone;

    public List<RepairDeviceIdsBean> getRepairDeviceIds() {
        return repairDeviceIds;
    }

    public void setRepairDeviceIds(List<RepairDeviceIdsBean> repairDeviceIds) {
        this.repairDeviceIds = repairDeviceIds;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public static class RepairDeviceIdsBean extends BaseBean {

        /**
         * Takes all three values at once. As the only constructor, it requires them whenever the
         * nested bean is built, and the setters can change them afterwards.
         */
        public RepairDeviceIdsBean(String id, String roomName, String divisionCode) {
            this.id = id;
            this.roomName = roomName;
            this.divisionCode = divisionCode;
        }

        private String id;
        private String roomName;
        private String divisionCode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getDivisionCode() {
            return divisionCode;
        }

        public void setDivisionCode(String divisionCode) {
            this.divisionCode = divisionCode;
        }
    }
}
