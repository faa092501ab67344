/*
 * Keeps the EmptyLifecycle factory of the most recently created allowed activity and forwards
 * start, stop, pause and resume to it. These calls do nothing while no factory is held. An
 * activity is allowed when its exact class is in the application option's validActivityClass list,
 * and a null list allows none.
 */
package com.caltalin.empty.activity;

import android.app.Activity;

import com.caltalin.CaltalinManager;
import com.caltalin.empty.api.EmptyLifecycle;
import com.caltalin.lifecycle.InflaterListener;
import com.caltalin.lifecycle.ViewFactory;

import java.util.List;

@SuppressWarnings("unused")
public class EmptyActivityListener implements InflaterListener {

	private EmptyLifecycle handler;

	private Activity handlerActivity;

	private boolean isValidActivity(Activity activity) {
		return CaltalinManager.obj().empty().appOption().validActivityClass() != null && CaltalinManager.obj().empty().appOption().validActivityClass().contains(activity.getClass());
	}

	public void pause() {
		if (handler != null) {
			handler.pause();
		}
	}

	@Override
	public void onDestroyed(Activity activity) {
		CaltalinManager.obj().empty().removeOption(activity);
		CaltalinManager.obj().empty().removeIdList(activity);
		if (isValidActivity(activity)) {
			// The option and the id list are removed for every activity, but the handler is
			// released only when it belongs to this one, so destroying an older activity leaves a
			// newer handler in place.
			if (handler != null && handlerActivity == activity) {
				handler.release();
				handler = null;
				handlerActivity = null;
			}
		}
	}

	@Override
	public void onCreated(Activity activity, List<ViewFactory> factories) {
		if (isValidActivity(activity)) {
			for (ViewFactory factory : factories) {
				if (factory instanceof EmptyLifecycle) {
					handler = (EmptyLifecycle) factory;
					handlerActivity = activity;
				}
			}
		}
	}

	public void resume() {
		if (handler != null) {
			handler.resume();
		}
	}

	@Override
	public void onStarted(Activity activity, List<ViewFactory> factories) {

	}

	public void start() {
		if (handler != null) {
			handler.start();
		}
	}

	public void stop() {
		if (handler != null) {
			handler.stop();
		}
	}
}
