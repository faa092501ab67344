/*
 * Declares an empty subclass of BaseBean that adds no fields or methods of its own.
 */
package com.pelvevik.modulework.mvp.model;

import com.pelvevik.modulebase.mvp.BaseBean;

public class OpsErCodeBean extends BaseBean {
}
