package com.caltalin.net;

import com.caltalin.component.net.ResponseModel;

/**
 * 网络请求结果，数据封装通知
 */
public interface INetworkHandleFunc<T extends ResponseModel> {

	/**
	 * 网络请求结果数据封装
	 * @param model 网络请求结果模型
	 */
	void func(T model);
}
