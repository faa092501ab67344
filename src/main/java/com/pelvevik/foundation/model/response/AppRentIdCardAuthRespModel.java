/*
 * Response holding a list of strings, reported empty when the list is absent.
 */
package com.pelvevik.foundation.model.response;

import com.pelvevik.foundation.model.BaseResponseModel;

import java.util.List;

/**
 * @description: 租车发起人身份证认证
 */
public class AppRentIdCardAuthRespModel extends BaseResponseModel {

    private List<String> collection;

    @Override
    public boolean isEmpty() {
        // Null is checked first, so size is never called on null.
        return collection == null || collection.size() == 0;
    }

    public List<String> getCollection() {
        return collection;
    }
}
