/*
 * Stand-in for Cocos2d-x's helper: with no GL thread here, both calls run the Runnable on the
 * main thread of the running Cocos2dxActivity.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {

	public static void runOnUiThread(Runnable r) {
		((Activity) Cocos2dxActivity.getContext()).runOnUiThread(r);
	}

	public static void runOnGLThread(Runnable r) {
		runOnUiThread(r);
	}
}
