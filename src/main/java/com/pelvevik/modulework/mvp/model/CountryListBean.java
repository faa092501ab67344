/*
 * Wraps the dictionary's country list under the key country; each CountryBean adds only a string
 * id to what BasePYSortBean already provides.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;
import com.pelvevik.modulebase.mvp.BasePYSortBean;

import java.util.List;

/**
 * Countries and regions from the system dictionary.
 */
public class CountryListBean extends BaseBean {
    private List<CountryBean> country;

    public List<CountryBean> getCountry() {
        return country;
    }

    public void setCountry(List<CountryBean> country) {
        this.country = country;
    }

    /**
     * Static nested, so it can be created without an outer CountryListBean instance.
     */
    public static class CountryBean extends BasePYSortBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
