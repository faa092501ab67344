/*
 * Inflater hook that replaces LinearLayout and RelativeLayout tags in one activity's layouts with
 * their state-switching counterparts. It keeps every replacement so that the lifecycle calls
 * switch them all together. Each replacement receives the activity's own option from the manager,
 * and release only forgets the replacements.
 */
package com.caltalin.empty.activity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.caltalin.CaltalinManager;
import com.caltalin.empty.api.EmptyLifecycle;
import com.caltalin.empty.api.EmptyStateView;
import com.caltalin.empty.layout.EmptyLinearLayout;
import com.caltalin.empty.layout.EmptyRelativeLayout;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class EmptyLayoutFactory implements EmptyLifecycle {
	private Activity activity;
	private List<EmptyStateView> stateViews = new ArrayList<>(1);

	public EmptyLayoutFactory(Activity activity) {
		this.activity = activity;
	}


	@Override
	public View createView(View parent, String name, Context context, AttributeSet attrs) {
		if (parent == null) {
			return null;
		}
		// With no id list for the activity, only the first eligible container is replaced; once
		// one exists, later tags fall through to normal inflation.
		List<Integer> validIds = CaltalinManager.obj().empty().validIdList(activity);
		if (validIds == null && stateViews.size() > 0) {
			return null;
		}
		// A tag whose direct parent is already a replacement is not replaced again.
		if (parent instanceof EmptyStateView) {
			if (stateViews.contains(parent)) {
				return null;
			}
		}
		boolean valid = false;
		// An absent or empty id list accepts the tag if it has any attribute at all. Otherwise an
		// id attribute must name a listed resource. A tag with no attributes, or with no id under
		// a non-empty list, is never replaced.
		for (int i = 0; i < attrs.getAttributeCount(); i++) {
			if (validIds == null || validIds.size() == 0) {
				valid = true;
				break;
			}
			if (attrs.getAttributeName(i).equals("id")) {
				int id = attrs.getAttributeResourceValue(i, 0);
				if (!validIds.contains(id)) {
					return null;
				}
				valid = true;
			}
		}

		if (!valid) {
			return null;
		}


		// Strips any package prefix, so "android.widget.LinearLayout" is matched as
		// "LinearLayout".
		if (name.lastIndexOf(".") != -1) {
			name = name.substring(name.lastIndexOf(".") + 1);
		}
		ViewGroup viewGroup;


		switch (name) {
			case "LinearLayout":
				viewGroup = new EmptyLinearLayout(CaltalinManager.obj().empty().activityOption(activity), activity, attrs);
				break;
			case "RelativeLayout":
				viewGroup = new EmptyRelativeLayout(CaltalinManager.obj().empty().activityOption(activity), activity, attrs);
				break;
			default:
				return null;
		}
		stateViews.add((EmptyStateView) viewGroup);
		return viewGroup;
	}

	@Override
	public void release() {
		stateViews.clear();
	}

	@Override
	public void stop() {
		for (EmptyStateView stateView : stateViews) {
			stateView.stop();
		}
	}

	@Override
	public void pause() {
		for (EmptyStateView stateView : stateViews) {
			stateView.pause();
		}
	}

	@Override
	public void resume() {
		for (EmptyStateView stateView : stateViews) {
			stateView.resume();
		}
	}

	@Override
	public void start() {
		for (EmptyStateView stateView : stateViews) {
			stateView.start();
		}
	}
}
