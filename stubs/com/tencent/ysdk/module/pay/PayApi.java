/*
 * Stand-in for YSDK's Midas billing (the service can't be had here). buyGoods keeps its request
 * and answers unpaid (the user cancelled) unless a test's own setNextRet gave another answer.
 */
package com.tencent.ysdk.module.pay;

public class PayApi {
	public static final int PAYSTATE_PAYCANCEL = 1;
	private static final PayApi sInstance = new PayApi();
	private static PayRet sNextRet = null;
	public static PayBuyGoodsPara lastPara = null;

	public static PayApi getInstance() {
		return sInstance;
	}

	public static void setNextRet(PayRet ret) {
		sNextRet = ret;
	}

	public void buyGoods(PayBuyGoodsPara para, PayListener listener) {
		lastPara = para;
		PayRet ret = sNextRet;
		sNextRet = null;
		if (ret == null) {
			ret = new PayRet();
			ret.payState = PAYSTATE_PAYCANCEL;
		}
		listener.OnPayNotify(ret);
	}
}
