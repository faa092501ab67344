/*
 * Response listing areas as code and name pairs for a picker, reported empty when the list is null
 * or has no elements. getCollection returns the list itself rather than a copy.
 */
package com.pelvevik.foundation.model.response;

import com.contrarywind.interfaces.IPickerViewData;
import com.pelvevik.foundation.model.BaseResponseModel;

import java.util.List;

/**
 * @description: 户籍地址
 */
public class DivisionOfChinaAreaVO extends BaseResponseModel {
    private List<AreaBean> collection;

    @Override
    public boolean isEmpty() {
        return collection == null || collection.size() == 0;
    }

    public List<AreaBean> getCollection() {
        return collection;
    }

    public static class AreaBean implements IPickerViewData {
        public String code;
        public String name;

        public AreaBean(String code, String name) {
            this.code = code;
            this.name = name;
        }

        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
