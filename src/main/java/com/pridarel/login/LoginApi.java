package com.pridarel.login;

import com.pridarel.api.LuaListener;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * Lua's entry to sign-in: the request goes to the current ILoginInterface and its result, a Lua
 * chunk, goes back to the Lua function registered with addScriptListener.
 */
public class LoginApi {
	private static ILoginInterface sLogin = null;
	private static final LuaListener sListener = new LuaListener();

	public static void setLoginInterface(ILoginInterface login) {
		sLogin = login;
	}

	public static void addScriptListener(int listener) {
		sListener.add(listener);
	}

	public static void removeScriptListener() {
		sListener.remove();
	}

	public static void doLoginReq(final String json) {
		Cocos2dxHelper.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				sLogin.doLoginReq(json);
			}
		});
	}

	public static void onLoginResult(String luaRet) {
		sListener.call(luaRet);
	}
}
