/*
 * Sends one fixed order through PayApi to the Midas stub, whose scripted answer decides the status
 * chunk Lua gets. The stub also keeps the request, so its signed fields can be checked.
 */
package com.pridarel.pay;

import static org.junit.Assert.assertEquals;

import com.tencent.ysdk.module.pay.PayBuyGoodsPara;
import com.tencent.ysdk.module.pay.PayRet;

import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pridarel.games.AppActivity;

@RunWith(RobolectricTestRunner.class)
public class PayApiTest {
	private static final String ORDER = "{\"orderid\":\"A1\",\"goods\":\"gem\",\"subject\":\"Gems\","
			+ "\"body\":\"60 gems\",\"money\":600,\"midasAppKey\":\"KEY\"}";

	@Before
	public void startGame() {
		Robolectric.buildActivity(AppActivity.class).setup();
		Cocos2dxLuaJavaBridge.delivered.clear();
	}

	private static String pay(int ret, int flag, int payState) {
		PayRet answer = new PayRet();
		answer.ret = ret;
		answer.flag = flag;
		answer.payState = payState;
		com.tencent.ysdk.module.pay.PayApi.setNextRet(answer);
		return pay();
	}

	/**
	 * Registers handle 9 again on each call, since a delivered result releases it, and takes the
	 * single chunk it got.
	 */
	private static String pay() {
		PayApi.addScriptListener(9);
		PayApi.doPayReq(ORDER);
		return Cocos2dxLuaJavaBridge.delivered.remove(9).get(0);
	}

	@Test
	public void paidOrderReachesMidasSignedAndLuaGetsSuccess() {
		assertEquals("return {status=0,type=\"midas\"}", pay(0, 0, 0));
		PayBuyGoodsPara para = com.tencent.ysdk.module.pay.PayApi.lastPara;
		// The 600 fen shows in payitem as 60, a tenth, and appears unchanged beside the order id
		// in app_metadata and ysdkExt. The expected sig is 40 hex characters, the length
		// SHA.Digest gives.
		assertEquals("payitem=gem*60*1&goodsmeta=Gems*60 gems&app_metadata=A1|600&appmode=1"
				+ "&sig=9a0ee42f4f85ed062b0d5da15339492317f66150", para.prodcutId);
		assertEquals("A1|600", para.ysdkExt);
	}

	@Test
	public void unpaidOrderReachesLuaAsCancel() {
		// With no scripted answer the stub reports a cancelled payment, which reaches Lua as -2.
		assertEquals("return {status=-2,type=\"midas\"}", pay());
	}

	@Test
	public void payStatesAndFailureFlagsMapToGameCodes() {
		// ret 0 is judged by payState and ret 1 by flag; an unlisted flag such as 9999 gives -1.
		int[][] cases = { // ret, flag, payState, expected code
				{0, 0, 1, -2}, {0, 0, -1, -3}, {0, 0, 2, -1},
				{1, 4001, 0, -2}, {1, 3100, 0, -4}, {1, 4002, 0, -5}, {1, 9999, 0, -1}};
		for (int[] c : cases) {
			assertEquals("return {status=" + c[3] + ",type=\"midas\"}", pay(c[0], c[1], c[2]));
		}
	}
}
