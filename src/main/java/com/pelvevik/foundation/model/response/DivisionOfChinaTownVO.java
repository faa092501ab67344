/*
 * Response listing towns for a picker, reported empty when the list is null or has no elements.
 * getCollection returns the list itself rather than a copy.
 */
package com.pelvevik.foundation.model.response;

import com.contrarywind.interfaces.IPickerViewData;
import com.pelvevik.foundation.model.BaseResponseModel;

import java.util.List;

/**
 * @description: 户籍地址
 */
public class DivisionOfChinaTownVO extends BaseResponseModel {
    private List<TownBean> collection;

    @Override
    public boolean isEmpty() {
        return collection == null || collection.size() == 0;
    }

    public List<TownBean> getCollection() {
        return collection;
    }

    /**
     * Unlike the sibling beans, it has no constructor, and it is a different type from the
     * top-level TownBean in this package.
     */
    public static class TownBean implements IPickerViewData {
        public String code;
        public String name;

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
