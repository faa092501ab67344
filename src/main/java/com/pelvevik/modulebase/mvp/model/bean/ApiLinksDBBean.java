/*
 * Maps one row of ApiLinksTable through xUtils annotations, pairing a rel name with its href.
 */
package com.pelvevik.modulebase.mvp.model.bean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 门户接口链接 (portals links): one row per rel, read by ApiLinksDB.
 */
@Table(name = "ApiLinksTable")
public class ApiLinksDBBean {

    /**
     * The database fills this on insert, so new beans leave it unset.
     */
    @Column(name = "id", isId = true, autoGen = true)
    private int id;

    @Column(name = "rel")
    private String rel;

    @Column(name = "href")
    private String href;

    public void setRel(String rel) {
        this.rel = rel;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
