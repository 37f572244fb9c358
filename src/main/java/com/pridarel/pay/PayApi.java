package com.pridarel.pay;

import android.util.Log;

import com.pridarel.api.LuaListener;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.json.JSONException;

/**
 * Lua's entry to pay: the order JSON goes to the current IPayInterface and the result goes back
 * to the Lua function registered with addScriptListener.
 */
public class PayApi {
	private static IPayInterface sPay = null;
	private static final LuaListener sListener = new LuaListener();

	public static void setPayInterface(IPayInterface pay) {
		sPay = pay;
	}

	public static void addScriptListener(int listener) {
		sListener.add(listener);
	}

	public static void removeScriptListener() {
		sListener.remove();
	}

	public static void doPayReq(final String json) {
		Cocos2dxHelper.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					sPay.doPayReq(new OrderBean(json));
				} catch (JSONException e) {
					Log.e("PayApi", "bad order " + json, e);
				}
			}
		});
	}

	public static void onPayResult(String payType, int result) {
		sListener.call("return {status=" + result + ",type=\"" + payType + "\"}");
	}
}
