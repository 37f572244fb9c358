/*
 * The pay provider that PayApi hands each parsed OrderBean to.
 */
package com.pridarel.pay;

public interface IPayInterface {

	void initCfg(String cfg);

	void doPayReq(OrderBean order);

	void onPayResult(String payType, int result);

	String getType();
}
