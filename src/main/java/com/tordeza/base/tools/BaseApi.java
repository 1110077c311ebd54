/*
 * Base for API classes: a static helper extracts the message from a JSON response, and each
 * instance can hold a network helper whose pending requests it can cancel.
 */
package com.tordeza.base.tools;

import com.tordeza.base.model.BaseModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * api基类，实现一些基本方法
 * 
 */
public class BaseApi {
	/**
	 * Protected so subclasses can assign it; it may stay null, which cancelAllRequests tolerates.
	 */
	protected NetworkUtils utils;

	/**
	 * 获取请求返回的消息，解析失败时返回空字符串
	 */
	public static String getRequestCode(String result) {
		if (changeQuickRedirect != null
				&& PatchProxy.isSupport(new Object[]{result}, null, changeQuickRedirect, true, 1967)) {
			return (String) PatchProxy.accessDispatch(new Object[]{result}, null, changeQuickRedirect, true, 1967);
		}
		// Parses the whole response into BaseModel; when parsing yields null, an empty string is
		// returned instead of null.
		BaseModel entity = JsonUtils.readJson2Entity(result, BaseModel.class);
		if (entity == null) {
			return "";
		}
		return entity.getMessage();
	}

	/**
	 * 取消所有正在请求的网络接口
	 */
	public void cancelAllRequests() {
		if (changeQuickRedirect != null
				&& PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1968)) {
			PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1968);
			return;
		}
		if (utils != null) {
			utils.cancelAllRequests();
		}
	}
	public static ChangeQuickRedirect changeQuickRedirect;
}
