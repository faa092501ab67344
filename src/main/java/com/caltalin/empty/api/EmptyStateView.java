/*
 * Container that switches itself among content, empty, error and loading views.
 */
package com.caltalin.empty.api;

@SuppressWarnings("unused")
public interface EmptyStateView {

	/**
	 * 切换到空视图
	 */
	void stop();

	/**
	 * 切换到错误视图
	 */
	void pause();

	/**
	 * 切换到加载视图
	 */
	void resume();

	/**
	 * 切换到内容视图
	 */
	void start();
}
