/*
 * Holds a single generated data-binding identifier, _all, equal to zero.
 */
package com.pelvevik.modulebase;

public class BR {
  public static final int _all = 0;
}
