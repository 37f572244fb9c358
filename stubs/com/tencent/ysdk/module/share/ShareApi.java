/*
 * Stand-in for YSDK's share module: it keeps the callback that it is given.
 */
package com.tencent.ysdk.module.share;

public class ShareApi {
	private static final ShareApi sInstance = new ShareApi();
	public ShareCallBack callBack = null;

	public static ShareApi getInstance() {
		return sInstance;
	}

	public void regShareCallBack(ShareCallBack callBack) {
		this.callBack = callBack;
	}
}
