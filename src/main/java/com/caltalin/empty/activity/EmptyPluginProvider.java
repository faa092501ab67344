/*
 * Builds, for the given activity, a one-element factory list holding an EmptyLayoutFactory bound
 * to it, for the base inflater callbacks to use.
 */
package com.caltalin.empty.activity;

import android.app.Activity;

import com.caltalin.lifecycle.BaseInflaterCallbacks;
import com.caltalin.lifecycle.ViewFactory;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class EmptyPluginProvider extends BaseInflaterCallbacks {

	@Override
	protected List<ViewFactory> createFactories(Activity activity) {
		List<ViewFactory> list = new ArrayList<>(1);
		list.add(new EmptyLayoutFactory(activity));
		return list;
	}
}
