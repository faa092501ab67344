/*
 * Declares no members; an instance carries only what BaseBean provides.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class SmsPasswordBean extends BaseBean {
}
