/*
 * Serializable base type with a client-side selection flag left out of JSON output.
 */
package com.pelvevik.foundation.net.http;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class FdtBaseBean implements Serializable {
    @JSONField(serialize=false)
    public boolean isChecked;//自定义数据是否被选中（获取json串时要去除）
}
