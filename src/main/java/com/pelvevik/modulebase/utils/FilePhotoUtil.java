/*
 * Each method walks the list once and keeps only entries whose file type is 2, in list order; one
 * copies their photo type, name and url into new PhotoListBeans, the other collects just the urls.
 */
package com.pelvevik.modulebase.utils;

import com.pelvevik.modulebase.mvp.model.bean.FileInfoBean;
import com.pelvevik.modulebase.mvp.model.bean.PhotoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the files of a FileRelativeLayout (type 2; the add tile is skipped) into upload data.
 */
public class FilePhotoUtil {

    public static List<PhotoListBean> getPhotoByFile(List<FileInfoBean> files) {
        List<PhotoListBean> list = new ArrayList<>();
        for (FileInfoBean file : files) {
            if (file.getFileType() == 2) {
                PhotoListBean bean = new PhotoListBean();
                bean.setPhotoType(file.getPhotoType());
                bean.setPhotoName(file.getPhotoName());
                bean.setPhotoUrl(file.getPhotoUrl());
                // Order numbers run 1, 2, 3 among kept entries only; e.g. types 1, 2, 2 give order
                // numbers 1 and 2.
                bean.setOrderNumber(list.size() + 1);
                list.add(bean);
            }
        }
        return list;
    }

    public static List<String> getPhotoUrlByFile(List<FileInfoBean> files) {
        List<String> list = new ArrayList<>();
        for (FileInfoBean file : files) {
            if (file.getFileType() == 2) {
                list.add(file.getPhotoUrl());
            }
        }
        return list;
    }
}
