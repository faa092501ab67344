/*
 * Application-wide option that adds the activity classes the empty-state handling applies to.
 */
package com.caltalin.empty.api;

import java.util.List;

@SuppressWarnings("unused")
public interface IEmptyApplicationOption extends IEmptyActivityOption {

	/**
	 * 应用要加载工具的Activity
	 *
	 * @return 有效Activity类型
	 */
	List<Class> validActivityClass();
}
