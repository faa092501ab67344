package com.caltalin.empty.api;

import android.view.View;
import android.view.ViewParent;

import java.util.List;

/**
 * Per-activity settings; the application option applies when none is set. Each StatePage callback
 * gets its inflated view, or null if that layout resource was not found. Filtered views keep their
 * visibility on every switch.
 */
@SuppressWarnings("unused")
public interface IEmptyActivityOption {


	/**
	 * 可用空视图
	 *
	 * @return 布局id
	 */
	int emptyStateLayout();

	/**
	 * 空视图状态容器
	 *
	 * @param emptyView view
	 * @param parent    parent
	 */
	void emptyStatePage(View emptyView, ViewParent parent);


	/**
	 * 可用错误视图
	 *
	 * @return 布局id
	 */
	int errorStateLayout();

	/**
	 * 错误视图状态容器
	 *
	 * @param errorView view
	 * @param parent    parent
	 */
	void errorStatePage(View errorView, ViewParent parent);

	/**
	 * 可用加载视图
	 *
	 * @return 布局id
	 */
	int loadingStateLayout();

	/**
	 * 加载视图状态容器
	 *
	 * @param loadingView view
	 * @param parent      parent
	 */
	void loadingStatePage(View loadingView, ViewParent parent);
	/**
	 * 不受空, 加载, 错误视图切换影响的视图类名
	 *
	 * @return 过滤的类名
	 */
	List<String> filterViewClassName();


	/**
	 * 不受空, 加载, 错误视图切换影响的视图id
	 *
	 * @return 过滤的视图id
	 */
	List<Integer> filterViewId();

}
