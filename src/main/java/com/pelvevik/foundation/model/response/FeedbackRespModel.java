/*
 * Feedback response with no fields, and isEmpty always returns false.
 */
package com.pelvevik.foundation.model.response;

import com.pelvevik.foundation.model.BaseResponseModel;

/**
 * @description: 反馈返回值
 */
public class FeedbackRespModel extends BaseResponseModel {

    @Override
    public boolean isEmpty() {
        return false;
    }
}
