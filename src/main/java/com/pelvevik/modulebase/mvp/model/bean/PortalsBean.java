package com.pelvevik.modulebase.mvp.model.bean;

import java.util.List;

/**
 * 门户接口: the links of the portals document.
 */
public class PortalsBean {

    private List<ApiLinksDBBean> links;

    public List<ApiLinksDBBean> getLinks() {
        return links;
    }

    public void setLinks(List<ApiLinksDBBean> links) {
        this.links = links;
    }
}
