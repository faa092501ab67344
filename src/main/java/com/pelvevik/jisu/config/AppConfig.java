/*
 * Holds an application-wide string constant, HOTEL_APP_ID, that other code reads statically
 * without an instance.
 */
package com.pelvevik.jisu.config;

public class AppConfig {
    public static final String HOTEL_APP_ID = "YOUR_HOTEL_APP_ID";
}
