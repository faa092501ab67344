/*
 * View factory whose created containers are switched together between content, empty, error and
 * loading views.
 */
package com.caltalin.empty.api;

import com.caltalin.lifecycle.ViewFactory;

@SuppressWarnings("unused")
public interface EmptyLifecycle extends ViewFactory {

	/**
	 * 释放
	 */
	void release();

	/**
	 * 所有容器切换到空视图
	 */
	void stop();

	/**
	 * 所有容器切换到错误视图
	 */
	void pause();

	/**
	 * 所有容器切换到加载视图
	 */
	void resume();

	/**
	 * 所有容器切换到内容视图
	 */
	void start();


}
