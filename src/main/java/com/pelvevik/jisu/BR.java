/*
 * Declares one constant, _all = 0, which DataBinderMapperImpl maps back to "_all".
 */
package com.pelvevik.jisu;

public class BR {
  public static final int _all = 0;
}
