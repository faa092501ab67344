/*
 * Keeps per-activity empty-state settings and one listener that is told which page state is
 * showing. initialize must run first: it stores the application option and creates the listener.
 * Until then the two setters do nothing and the state methods return early. Options and id lists
 * sit in maps keyed by the Activity instance until removeOption or removeIdList drops them. Each
 * state method makes one listener call: content starts it, empty stops it, error pauses it and
 * loading resumes it. The overloads that take an activity set that activity's layout first.
 */
package com.caltalin.empty;

import android.app.Activity;

import com.caltalin.empty.activity.EmptyActivityListener;
import com.caltalin.empty.api.IEmptyActivityOption;
import com.caltalin.empty.api.IEmptyApplicationOption;
import com.caltalin.empty.api.IEmptyManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link IEmptyManager} implement.
 */
public class EmptyManagerImpl implements IEmptyManager {

    /**
     * Empty application option.
     */
    private IEmptyApplicationOption applicationOption;
    /**
     * Activity empty view listener.
     */
    private EmptyActivityListener stateView;
    /**
     * View id list which need to check empty.
     */
    private Map<Activity, List<Integer>> validIdLists = new HashMap<>(1);
    /**
     * Activity empty options.
     */
    private Map<Activity, IEmptyActivityOption> activityOptions = new HashMap<>(1);

    /**
     * Whether {@link #initialize(IEmptyApplicationOption)} has been called.
     */
    private boolean initialized = false;

    @Override
    public EmptyActivityListener initialize(IEmptyApplicationOption option) {
        applicationOption = option;
        // Calling initialize again replaces the listener, so a listener returned by an earlier
        // call gets no further state changes.
        stateView = new EmptyActivityListener();
        initialized = true;
        return stateView;
    }

    @Override
    public IEmptyApplicationOption appOption() {
        return applicationOption;
    }

    @Override
    public IEmptyActivityOption activityOption(Activity activity) {
        // Returns null when no option was set for this activity or it has been removed.
        return activityOptions.get(activity);
    }

    @Override
    public IEmptyManager activityOption(Activity activity, IEmptyActivityOption option) {
        if (!initialized) return this;
        activityOptions.put(activity, option);
        return this;
    }

    @Override
    public IEmptyManager validIdList(Activity activity, List<Integer> idList) {
        if (!initialized) return this;
        // A second call for the same activity replaces the earlier list. The map keeps the
        // caller's list object itself.
        validIdLists.put(activity, idList);
        return this;
    }

    @Override
    public List<Integer> validIdList(Activity activity) {
        // Returns null for an activity with no list registered.
        return validIdLists.get(activity);
    }

    @Override
    public void removeIdList(Activity activity) {
        validIdLists.remove(activity);
    }

    @Override
    public void removeOption(Activity activity) {
        activityOptions.remove(activity);
    }

    @Override
    public void contentView() {
        // The listener is null until initialize runs, so no state change is sent before then.
        if (stateView == null) return;
        stateView.start();
    }

    @Override
    public void contentView(Activity activity, int resId) {
        activity.setContentView(resId);
        contentView();
    }

    @Override
    public void emptyView() {
        if (stateView == null) return;
        stateView.stop();
    }

    @Override
    public void emptyView(Activity activity, int resId) {
        activity.setContentView(resId);
        emptyView();
    }

    @Override
    public void errorView() {
        if (stateView == null) return;
        stateView.pause();
    }

    @Override
    public void errorView(Activity activity, int resId) {
        activity.setContentView(resId);
        errorView();
    }

    @Override
    public void loadingView() {
        if (stateView == null) return;
        stateView.resume();
    }

    @Override
    public void loadingView(Activity activity, int resId) {
        activity.setContentView(resId);
        loadingView();
    }

    @Override
    public void layoutView(Activity activity, int resId) {
        // Unlike the state overloads, this only swaps the layout and leaves the listener
        // untouched.
        activity.setContentView(resId);
    }
}
