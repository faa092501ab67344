/*
 * Holds two string lists, smalllist and biglist, each starting empty, plus an int pos, all public
 * and mutable.
 */
package com.pelvevik.modulebase.mvp.model.bean;

import com.pelvevik.modulebase.mvp.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class LookPicInfoBean extends BaseBean{

    public List<String> smalllist = new ArrayList<>();
    public List<String> biglist = new ArrayList<>();

    public int pos;

}
