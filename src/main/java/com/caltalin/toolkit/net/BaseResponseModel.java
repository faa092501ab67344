package com.caltalin.toolkit.net;

/**
 * Subclasses report a server response's message, success and emptiness.
 */
@Deprecated
abstract class BaseResponseModel {

    abstract public String getMessage();

    /**
     * @return if return request response value is SUCCESS, return true.
     */
    abstract public boolean isSuccess();

    abstract public boolean isEmpty();
}
