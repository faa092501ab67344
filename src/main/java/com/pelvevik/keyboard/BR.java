/*
 * Binding id table for the keyboard package; _all is zero.
 */
package com.pelvevik.keyboard;

public class BR {
  public static final int _all = 0;
}
