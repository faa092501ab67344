/*
 * Holds shared names for the preferences and cache stores; the private constructor prevents
 * instances.
 */
package com.pelvevik.modulebase.utils;

public final class AppConstants {
    private AppConstants() {}

    /**
     * Preferences name
     */
    public static final String PREF_NAME = "ws_pref";

    /**
     * Cache name
     */
    public static final String CACHE_NAME = "ws_cache";
}
