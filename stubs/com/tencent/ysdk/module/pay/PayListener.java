package com.tencent.ysdk.module.pay;

/**
 * Stand-in for Midas's pay listener.
 */
public interface PayListener {
	void OnPayNotify(PayRet ret);
}
