package com.caltalin.empty.api;

import android.app.Activity;

import com.caltalin.empty.activity.EmptyActivityListener;

import java.util.List;

/**
 * Set the activity option and id list before the layout inflates, since the factory reads both
 * while inflating. Both are removed when the activity is destroyed. A null id list gives state
 * switching to the first qualifying layout only. An empty list gives it to every LinearLayout or
 * RelativeLayout tag with attributes. Otherwise only layouts whose id is listed get it.
 */
@SuppressWarnings("unused")
public interface IEmptyManager {

	/**
	 * 初始化全局设置
	 *
	 * @param option 全局设置
	 * @return EmptyActivityListener
	 */
	EmptyActivityListener initialize(IEmptyApplicationOption option);

	/**
	 * 设置Activity的状态容器设置
	 *
	 * @param activity activity
	 * @param option   option
	 * @return IEmptyManager
	 */
	IEmptyManager activityOption(Activity activity, IEmptyActivityOption option);

	/**
	 * 读取全局设置
	 *
	 * @return IEmptyApplicationOption
	 */
	IEmptyApplicationOption appOption();

	/**
	 * 读取当前Activity状态容器设置
	 *
	 * @param activity activity
	 * @return IEmptyActivityOption
	 */
	IEmptyActivityOption activityOption(Activity activity);


	/**
	 * 删除Activity视图状态容器设置
	 *
	 * @param activity activity
	 */
	void removeOption(Activity activity);

	/**
	 * 限定视图id内生效
	 *
	 * @param activity activity
	 * @param validIds 限定视图id内生效
	 * @return IEmptyManager
	 */
	IEmptyManager validIdList(Activity activity, List<Integer> validIds);

	/**
	 * 读取视图id内生效列表
	 *
	 * @param activity activity
	 * @return 有效列表
	 */
	List<Integer> validIdList(Activity activity);

	/**
	 * 删除视图id内生效列表
	 *
	 * @param activity activity
	 */
	void removeIdList(Activity activity);

	/**
	 * 设置Activity的内容视图
	 *
	 * @param activity    activity
	 * @param layoutResId layoutResId
	 */
	void contentView(Activity activity, int layoutResId);

	/**
	 * 设置Activity的内容视图
	 */
	void contentView();

	/**
	 * 设置Activity的空视图
	 *
	 * @param activity    activity
	 * @param layoutResId layoutResId
	 */
	void emptyView(Activity activity, int layoutResId);

	/**
	 * 设置Activity的空视图
	 */
	void emptyView();


	/**
	 * 设置Activity的错误视图
	 *
	 * @param activity    activity
	 * @param layoutResId layoutResId
	 */
	void errorView(Activity activity, int layoutResId);

	/**
	 * 设置Activity的错误视图
	 */
	void errorView();

	/**
	 * 设置Activity的加载视图
	 *
	 * @param activity    activity
	 * @param layoutResId layoutResId
	 */
	void loadingView(Activity activity, int layoutResId);

	/**
	 * 设置Activity的加载视图
	 */
	void loadingView();


	/**
	 * 设置Activity的布局视图
	 *
	 * @param activity    activity
	 * @param layoutResId layoutResId
	 */
	void layoutView(Activity activity, int layoutResId);
}
