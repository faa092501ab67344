/*
 * Activity lifecycle callbacks that give each activity its own InflaterFactory and install it on
 * that activity's LayoutInflater in onActivityCreated. The factory is built from the ViewFactory
 * list the subclass supplies. Registered InflaterListeners receive the activity's factory list on
 * creation and start, and are told of destruction. The per-activity factory map is filled lazily
 * and cleared in onActivityDestroyed.
 */
package com.caltalin.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.collection.ArrayMap;
import androidx.core.view.LayoutInflaterCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseInflaterCallbacks implements Application.ActivityLifecycleCallbacks {

    private List<InflaterListener> listeners = new ArrayList<>(2);
    /**
     * Holds one InflaterFactory per activity, keyed by the activity; each entry is removed when
     * that activity is destroyed.
     */
    private Map<Activity, InflaterFactory> activityFactories = new ArrayMap<>(2);

    protected abstract List<ViewFactory> createFactories(Activity activity);

    public void addListener(InflaterListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // onActivityStarted can also create and cache the factory if none is cached yet.
        for (InflaterListener listener : listeners) {
            listener.onStarted(activity, getFactory(activity).getFactories());
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Listeners run before the factory is installed. getFactory creates and caches the factory
        // on first use, so this same instance is the one later installed on the inflater.
        for (InflaterListener listener : listeners) {
            listener.onCreated(activity, getFactory(activity).getFactories());
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        try {
            // LayoutInflater refuses a second factory once mFactorySet is true. Clearing it by
            // reflection lets setFactory2 replace one installed earlier. If the field lookup
            // fails, the factory is installed only when the inflater has none yet.
            Field mFactorySet = LayoutInflater.class.getDeclaredField("mFactorySet");
            mFactorySet.setAccessible(true);
            mFactorySet.setBoolean(inflater, false);
            LayoutInflaterCompat.setFactory2(inflater, this.getFactory(activity));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            if (inflater.getFactory() == null) {
                LayoutInflaterCompat.setFactory2(inflater, this.getFactory(activity));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the cached factory or builds one from createFactories. put runs in both cases, so a
     * repeat call only rewrites the same entry, and createFactories runs at most once per activity
     * until it is destroyed.
     */
    private InflaterFactory getFactory(Activity activity) {
        InflaterFactory factory = activityFactories.get(activity);
        if (factory == null) {
            factory = new InflaterFactory(activity, createFactories(activity));
        }
        activityFactories.put(activity, factory);
        return factory;
    }


    @Override
    public void onActivityDestroyed(Activity activity) {
        for (InflaterListener listener : listeners) {
            listener.onDestroyed(activity);
        }
        activityFactories.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

}
