/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.pelvevik.jisu;

public class DataBindingTriggerClass {
  
}
