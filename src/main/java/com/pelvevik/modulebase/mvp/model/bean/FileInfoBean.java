package com.pelvevik.modulebase.mvp.model.bean;

/**
 * 附件: a photo plus its local path; fileType 1 = the add tile, 2 = a file.
 */
public class FileInfoBean extends PhotoListBean {

    private String localPath;
    private int fileType;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
