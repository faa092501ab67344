/*
 * Keeps opened activities on a stack and prunes the ones that are finishing. addActivity drops
 * finishing entries before pushing, and currentActivity searches down from the top. The finish
 * methods end the top live activity or all of them.
 */
package com.pelvevik.modulebase.di.integration;

import android.app.Activity;

import java.util.Stack;

/**
 * 管理所有打开的Activity: BaseCommActivity adds each one as it is created.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            // Walks from the top down, so removing index i leaves the indexes still to visit
            // valid.
            if (activityStack.get(i).isFinishing()) {
                activityStack.remove(i);
            }
        }
        activityStack.add(activity);
    }

    /**当前Activity: the last added one still running, null when none*/
    public Activity currentActivity() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (!activityStack.get(i).isFinishing()) {
                return activityStack.get(i);
            }
        }
        return null;
    }

    /**结束当前Activity*/
    public void finishActivity() {
        // Finishing entries at the top are discarded first, so finish reaches the top live
        // activity; an empty stack does nothing.
        while (!activityStack.isEmpty() && activityStack.peek().isFinishing()) {
            activityStack.pop();
        }
        if (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        activityStack.clear();
    }
}
