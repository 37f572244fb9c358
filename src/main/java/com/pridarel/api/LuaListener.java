package com.pridarel.api;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * One registered Lua function handle, as WXShareHelper keeps it: a result goes to it on the GL
 * thread as a Lua chunk, and the handle is then released. Zero means none is registered.
 */
public class LuaListener {
	private int mListener = 0;

	public void add(int listener) {
		mListener = listener;
	}

	public void remove() {
		if (mListener != 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(mListener);
			mListener = 0;
		}
	}

	public void call(final String luaRet) {
		if (mListener != 0) {
			final int tListener = mListener;
			Cocos2dxHelper.runOnGLThread(new Runnable() {
				@Override
				public void run() {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(tListener, luaRet);
					remove();
				}
			});
		}
	}
}
