package com.pelvevik.foundation.net.http;

import com.alibaba.fastjson.JSONArray;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope of every foundation response: success, code, message and the payload list collection.
 */
public class FdtBaseResponse<T> implements Serializable {
    public boolean success;
    public String code;
    public String message;
    public JSONArray collection;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The payload as it was parsed (strings, numbers or JSONObjects); empty when there is none.
     */
    @SuppressWarnings("unchecked")
    public List<T> getList() {
        return (List<T>) (List<?>) (collection == null ? new JSONArray() : collection);
    }

    public <E> List<E> getList(Class<E> clazz) {
        return (collection == null ? new JSONArray() : collection).toJavaList(clazz);
    }

    /**
     * The first payload element as clazz, or null when the collection is empty.
     */
    public <E> E getBean(Class<E> clazz) {
        return collection == null || collection.isEmpty() ? null : collection.getObject(0, clazz);
    }
}
