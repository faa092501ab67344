/*
 * Carries the common envelope of an API reply, keeping the payload as a JSON array string in
 * collection. fastjson parses that string on demand, so each call of isNull, getList or getBean
 * parses it again and returns fresh objects.
 */
package com.pelvevik.modulebase.mvp;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * 接口返回的统一结构: success, message, size and the raw JSON of collection.
 */
public class BaseResponse<T> {

    private boolean success;
    private String message;
    private int size;
    private String collection;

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

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    /**collection为空*/
    public boolean isNull() {
        // Parsing as Object lets the emptiness check run without knowing the element type.
        List<Object> list = getList(Object.class);
        return list == null || list.isEmpty();
    }

    /**collection中的全部数据, each element as fastjson parses it*/
    public List<Object> getList() {
        return getList(Object.class);
    }

    /**collection中的全部数据*/
    public <E> List<E> getList(Class<E> clazz) {
        // A whitespace-only collection such as "  " is treated like null and never reaches
        // fastjson.
        if (collection == null || collection.trim().isEmpty()) {
            return null;
        }
        return JSON.parseArray(collection, clazz);
    }

    /**collection中的第一条数据*/
    public <E> E getBean(Class<E> clazz) {
        List<E> list = getList(clazz);
        // An empty array "[]" also gives null here, the same result as a missing collection.
        return list == null || list.isEmpty() ? null : list.get(0);
    }
}
