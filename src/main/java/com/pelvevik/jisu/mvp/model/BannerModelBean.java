/*
 * Holds one banner entry, an image string and a link string, both set by the constructor and
 * replaceable through setters.
 */
package com.pelvevik.jisu.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class BannerModelBean extends BaseBean {
    private  String imgs;
    private String linkUrl;

    /**
     * Arguments are stored unchecked, so null stays null.
     */
    public BannerModelBean(String imgs, String url) {
        this.imgs=imgs;
        this.linkUrl=url;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
