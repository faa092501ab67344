package com.caltalin.net;

import com.caltalin.component.net.ResponseModel;

/**
 * 网络请求结果，数据封装通知
 */
public interface INetworkHandleFunc2<T extends ResponseModel> extends INetworkHandleFunc<T> {

	/**
	 * 网络请求完成
	 */
	void complete(int selector);
}
