/*
 * Stand-in for Midas's pay result: ret 0 with a payState, or a failure flag.
 */
package com.tencent.ysdk.module.pay;

public class PayRet {
	public int ret;
	public int flag;
	public int payState;
}
