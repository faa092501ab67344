/*
 * Creates one shared manager lazily on the first getInstance call and hands every caller the
 * network component built with it, a RetrofitComponent made once per manager.
 */
package com.caltalin.component;

import com.caltalin.component.net.CaltalinNetComponent;
import com.caltalin.component.net.RetrofitComponent;

/**
 * Holds the components the library's helpers use; the network one is Retrofit.
 */
public class CaltalinComponentManager {
    private static volatile CaltalinComponentManager sInstance;
    private final CaltalinNetComponent netComponent = new RetrofitComponent();

    private CaltalinComponentManager() {
    }

    public static CaltalinComponentManager getInstance() {
        if (sInstance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a manager, and the volatile field makes the finished instance visible to
            // other threads.
            synchronized (CaltalinComponentManager.class) {
                if (sInstance == null) {
                    sInstance = new CaltalinComponentManager();
                }
            }
        }
        return sInstance;
    }

    public CaltalinNetComponent netComponent() {
        return netComponent;
    }
}
