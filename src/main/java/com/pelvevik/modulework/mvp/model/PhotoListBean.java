/*
 * Describes one photo of a check-in by number, type and URL; CheckInByCardBean sends a list of
 * them.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

/**
 * A photo of a check-in: fileType 1 document photo, 2 document picture, 3 face photo.
 */
public class PhotoListBean extends BaseBean {
    private String fileNumber;
    /**
     * An int field, so an unset type reads as 0, which matches none of the three documented types.
     */
    private int fileType;
    private String fileUrl;

    /**
     * Kept because declaring the three-argument constructor removes Java's implicit no-argument
     * one, which code that creates beans by reflection needs.
     */
    public PhotoListBean() {
    }

    public PhotoListBean(String fileNumber, int fileType, String fileUrl) {
        this.fileNumber = fileNumber;
        this.fileType = fileType;
        this.fileUrl = fileUrl;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
