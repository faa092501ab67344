package com.caltalin.component.net;

/**
 * A server response as the net component sees it: whether it succeeded and whether it carries data.
 */
public abstract class ResponseModel {

    public abstract boolean isSuccess();

    public abstract boolean isEmpty();
}
