/*
 * Stand-in for Midas's buy-goods request.
 */
package com.tencent.ysdk.module.pay;

public class PayBuyGoodsPara {
	public String zoneId;
	public String ysdkExt;
	public int tokenType;
	public String prodcutId;
	public boolean isCanChange;
}
