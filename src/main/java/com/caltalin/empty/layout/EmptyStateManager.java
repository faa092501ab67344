/*
 * Holds the three state views of one container and switches the container between them.
 * inflateStateLayouts sets the state field to empty, error, then loading while inflating each
 * layout into the container. The container's addView override hands each new root to addStateView,
 * which records and hides it; the field ends at 3, so later children are ignored. The show methods
 * reveal one state view and hide the unfiltered ordinary children, or, for content, do the
 * reverse. A set activity option overrides the application option.
 */
package com.caltalin.empty.layout;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.caltalin.empty.api.IEmptyActivityOption;

@SuppressWarnings({"unused", "SameParameterValue"})
class EmptyStateManager {

	private View loadingView;
	private View errorView;
	private View emptyView;
	// Codes: 0 loading, 1 empty, 2 error, 3 content; 3 also means addStateView records nothing.
	private int state = 3;
	private final String tag = "c";
	private IEmptyActivityOption option;
	private IEmptyActivityOption appOption;

	EmptyStateManager(IEmptyActivityOption appOption) {
		this.appOption = appOption;
	}

	/**
	 * Show or hide a target state view and the children view.
	 *
	 * @param toState type
	 */
	private void applyState(final ViewGroup viewGroup, int toState) {
		// If the requested state view is missing, the other state views keep their visibility
		// while the ordinary children are still hidden.
		switch (toState) {
			case 0:
				showLoadingView();
				setChildrenVisibility(viewGroup, View.GONE);
				break;

			case 1:
				showEmptyView();
				setChildrenVisibility(viewGroup, View.GONE);
				break;

			case 2:
				showErrorView();
				setChildrenVisibility(viewGroup, View.GONE);
				break;

			case 3:
				if (null != getEmptyView()) {
					getEmptyView().setVisibility(View.GONE);
				}
				if (null != getErrorView()) {
					getErrorView().setVisibility(View.GONE);
				}
				if (null != getLoadingView()) {
					getLoadingView().setVisibility(View.GONE);
				}
				setChildrenVisibility(viewGroup, View.VISIBLE);
				break;

			default:
				break;
		}
	}

	/**
	 * Show or hide children view.
	 *
	 * @param viewGroup     viewGroup
	 * @param visibilityFlg the visibility flag , View.VISIBLE or View.GONE
	 */
	private void setChildrenVisibility(ViewGroup viewGroup, final int visibilityFlg) {
		for (int i = 0; i < viewGroup.getChildCount(); i++) {
			// State views are never changed here, and a child is skipped when it or any descendant
			// is filtered, so that whole subtree keeps its visibility.
			View childView = viewGroup.getChildAt(i);
			//过滤掉所有的状态，函数实现过滤
			if ((getEmptyView() == null || childView != getEmptyView()) //空状态
					&& (getErrorView() == null || childView != getErrorView()) //错误状态
					&& (getLoadingView() == null || childView != getLoadingView()) //加载状态
					&& !isFiltered(childView)) { //过滤类名和id
				childView.setVisibility(visibilityFlg);
			}
		}
	}


	/**
	 * Whether the view or any of its descendants is excluded by the filter options.
	 */
	private boolean isFiltered(View temp) {
		if (temp instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) temp).getChildCount(); i++) {
				View view = ((ViewGroup) temp).getChildAt(i);
				if (isFiltered(view)) return true;
			}
		}
		// Descendants are checked first, so a filtered view anywhere below makes the whole group
		// filtered; a class matches by either its full or simple name.
		IEmptyActivityOption option = this.option == null ? appOption : this.option;
		if (option.filterViewClassName() != null && (option.filterViewClassName().contains(temp.getClass().getName()) || option.filterViewClassName().contains(temp.getClass().getSimpleName()))) {
			return true;
		}
		return option.filterViewId() != null && option.filterViewId().contains(temp.getId());
	}

	/**
	 * Show loading view.
	 */
	private void showLoadingView() {
		if (null != getLoadingView()) {
			getLoadingView().setVisibility(View.VISIBLE);

			if (null != getEmptyView()) {
				getEmptyView().setVisibility(View.GONE);
			}

			if (null != getErrorView()) {
				getErrorView().setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Show empty view.
	 */
	private void showEmptyView() {
		if (null != getEmptyView()) {
			getEmptyView().setVisibility(View.VISIBLE);

			if (null != getLoadingView()) {
				getLoadingView().setVisibility(View.GONE);
			}

			if (null != getErrorView()) {
				getErrorView().setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Show error view.
	 */
	private void showErrorView() {
		if (null != getErrorView()) {
			getErrorView().setVisibility(View.VISIBLE);

			if (null != getLoadingView()) {
				getLoadingView().setVisibility(View.GONE);
			}

			if (null != getEmptyView()) {
				getEmptyView().setVisibility(View.GONE);
			}
		}
	}

	View getEmptyView() {
		return emptyView;
	}

	// Each child added under the same state overwrites the previous one, so a layout with several
	// roots keeps only the last, though all are hidden.
	void addStateView(View child) {
		switch (state) {
			case 0:
				loadingView = child;
				break;
			case 1:
				emptyView = child;
				break;
			case 2:
				errorView = child;
				break;
			default:
				return;
		}
		child.setVisibility(View.GONE);
	}

	void inflateStateLayouts(ViewGroup viewGroup) {


		// The order empty, error, loading decides which field each inflated root lands in;
		// resetting to 3 at the end stops later children from being taken as state views.
		state = 1;

		try {
			Context context = viewGroup.getContext();
			int layoutResId = (option == null ? appOption : option).emptyStateLayout();
			View.inflate(context, layoutResId, viewGroup);
		} catch (Resources.NotFoundException e) {
			Log.w(tag, "there is no empty state layout resource.");
		}

		state = 2;

		try {
			Context context = viewGroup.getContext();
			int layoutResId = (option == null ? appOption : option).errorStateLayout();
			View.inflate(context, layoutResId, viewGroup);
		} catch (Resources.NotFoundException e) {
			Log.w(tag, "there is no error state layout resource.");
		}

		state = 0;
		try {
			Context context = viewGroup.getContext();
			int layoutResId = (option == null ? appOption : option).loadingStateLayout();
			View.inflate(context, layoutResId, viewGroup);
		} catch (Resources.NotFoundException e) {
			Log.w(tag, "there is no loading state layout resource.");
		}

		state = 3;
	}

	void setOption(IEmptyActivityOption option) {
		this.option = option;
	}

	View getErrorView() {
		return errorView;
	}

	void showLoading(ViewGroup viewGroup) {
		applyState(viewGroup, 0);
	}

	View getLoadingView() {
		return loadingView;
	}

	void showError(ViewGroup viewGroup) {
		applyState(viewGroup, 2);
	}


	IEmptyActivityOption getEffectiveOption() {
		return option == null ? appOption : option;
	}


	void showEmpty(ViewGroup viewGroup) {
		applyState(viewGroup, 1);
	}

	void showContent(final ViewGroup viewGroup) {
		applyState(viewGroup, 3);
	}
}
