/*
 * Contract for one grid photo: an image URL, a position number and a tag label.
 */
package com.pelvevik.foundation.adapter;

public interface PhotoBean {

    void setUrl(String url);

    String getUrl();

    void setNumber(int number);

    int getNumber();

    void setTag(String tag);

    String getTag();

}
