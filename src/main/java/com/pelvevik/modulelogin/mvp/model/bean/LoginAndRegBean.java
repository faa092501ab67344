/*
 * Extends the account bean with a list of link entries and inherits every account field and
 * accessor unchanged.
 */
package com.pelvevik.modulelogin.mvp.model.bean;

import com.pelvevik.modulebase.mvp.model.bean.HrefLinksDBBean;

import java.util.List;

public class LoginAndRegBean extends AccountBean {

    /**
     * Null until setLinks runs; the setter keeps the given list reference itself, so later changes
     * to that list show through getLinks.
     */
    private List<HrefLinksDBBean> links;

    public List<HrefLinksDBBean> getLinks() {
        return links;
    }

    public void setLinks(List<HrefLinksDBBean> links) {
        this.links = links;
    }
}
