/*
 * Stand-in for the Yunva voice IM SDK (native, not served): it keeps the app id it is given.
 */
package com.yunva.im.sdk.lib;

import android.app.Application;

public class YvLoginInit {
	public static String appId = null;

	public static void initApplicationOnCreate(Application application, String appId) {
		YvLoginInit.appId = appId;
	}
}
