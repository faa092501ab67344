/*
 * Holds the repair half of a service order detail: the contact, the fault description, photo URLs
 * and the devices involved. Each device is a nested DeviceItemsBean with its room, model, an
 * expiry time string and a free flag, and it also offers getIsFreeStr as a ready label. Its nested
 * class has the same simple name as the one in InstallOrderBean, but the two are distinct types
 * with different fields.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * The repair part of a service order: contact, description, photo URLs and devices.
 */
public class RepairOrderBean extends BaseBean {

    private String contactName;
    private String contactPhone;
    private String describe;
    private List<String> photos;
    private List<DeviceItemsBean> items;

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

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public List<DeviceItemsBean> getItems() {
        return items;
    }

    public void setItems(List<DeviceItemsBean> items) {
        this.items = items;
    }

    public static class DeviceItemsBean extends BaseBean {

        private String roomName;
        private String modelName;
        /**
         * The expiry is kept as a raw string and is not parsed here.
         */
        private String expireTime;
        private boolean free;

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public boolean isFree() {
            return free;
        }

        public void setFree(boolean free) {
            this.free = free;
        }

        /**
         * Turns the flag into a Chinese label: 保内 when free is true and 保外 otherwise. It has no
         * backing field and no setter, yet by its name a getter-based reader sees it as an
         * isFreeStr property.
         */
        public String getIsFreeStr() {
            return free ? "保内" : "保外";
        }
    }
}
