/*
 * Defines the only binding id, 0, named _all, for this module.
 */
package com.pelvevik.modulelogin;

public class BR {
  public static final int _all = 0;
}
