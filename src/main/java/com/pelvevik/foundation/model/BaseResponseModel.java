package com.pelvevik.foundation.model;

import com.caltalin.component.net.ResponseModel;

/**
 * Envelope of the foundation responses: success and message; each subclass says when it is empty.
 */
public abstract class BaseResponseModel extends ResponseModel {
    private boolean success;
    private String message;

    @Override
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
