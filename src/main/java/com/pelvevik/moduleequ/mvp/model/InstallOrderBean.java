/*
 * Holds the install half of a service order detail: who to contact, the region name, and two
 * device lists that share one nested item type. items and installDetails are both lists of
 * DeviceItemsBean, each with a model name, a picture URL, an amount and an address. Code that
 * reads one list can therefore read the other the same way. Nothing links the two lists or
 * compares their sizes.
 */
package com.pelvevik.moduleequ.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.List;

/**
 * The install part of a service order: contact, area, booked devices and install details.
 */
public class InstallOrderBean extends BaseBean {

    private String contactName;
    private String contactPhone;
    private String divisionName;
    private List<DeviceItemsBean> items;
    /**
     * Same element type as items but kept as a separate list; either can be null while the other
     * is set.
     */
    private List<DeviceItemsBean> installDetails;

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

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public List<DeviceItemsBean> getItems() {
        return items;
    }

    public void setItems(List<DeviceItemsBean> items) {
        this.items = items;
    }

    public List<DeviceItemsBean> getInstallDetails() {
        return installDetails;
    }

    public void setInstallDetails(List<DeviceItemsBean> installDetails) {
        this.installDetails = installDetails;
    }

    public static class DeviceItemsBean extends BaseBean {

        private String modelName;
        private String mainPictureUrl;
        /**
         * Number of units for this model; being an int, it reads 0 when absent.
         */
        private int amount;
        /**
         * An address per item, separate from the order-level divisionName.
         */
        private String address;

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getMainPictureUrl() {
            return mainPictureUrl;
        }

        public void setMainPictureUrl(String mainPictureUrl) {
            this.mainPictureUrl = mainPictureUrl;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
