package com.tencent.ysdk.module.pay;

/**
 * Stand-in for Midas's pay result: ret 0 with a payState, or a failure flag.
 */
public class PayRet {
	public int ret;
	public int flag;
	public int payState;
}
