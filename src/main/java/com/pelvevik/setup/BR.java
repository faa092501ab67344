/*
 * Holds the data binding constant _all, set to 0.
 */
package com.pelvevik.setup;

public class BR {
  public static final int _all = 0;
}
