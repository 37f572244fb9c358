/*
 * Stand-in for Tencent YSDK's entry (the sign-in service can't be had here). It keeps each call
 * it gets, and signs in nobody unless a test gives it an account with setAccount; it answers the
 * listener given to setUserListener.
 */
package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

public class YSDKApi {
	public static final int FLAG_USER_CANCEL = 1001;
	public static final java.util.List<String> calls = new java.util.ArrayList<>();
	public static Intent lastIntent = null;
	public static UserListener userListener = null;
	private static ePlatform sAccountPlatform = ePlatform.None;
	private static PersonInfo sAccount = null;
	private static ePlatform sSignedIn = ePlatform.None;

	public static void setAccount(ePlatform platform, PersonInfo person) {
		sAccountPlatform = platform;
		sAccount = person;
		sSignedIn = ePlatform.None;
	}

	private static void keep(String call, Object arg) {
		calls.add(call + ":" + arg);
		Log.d("YSDKApi", call + " " + arg);
	}

	private static void keep(String call, Activity activity) {
		keep(call, (Object) activity.getClass().getSimpleName());
	}

	public static void onCreate(Activity activity) {
		keep("onCreate", activity);
	}

	public static void onResume(Activity activity) {
		keep("onResume", activity);
	}

	public static void onPause(Activity activity) {
		keep("onPause", activity);
	}

	public static void onStop(Activity activity) {
		keep("onStop", activity);
	}

	public static void onRestart(Activity activity) {
		keep("onRestart", activity);
	}

	public static void onDestroy(Activity activity) {
		keep("onDestroy", activity);
	}

	public static void handleIntent(Intent intent) {
		keep("handleIntent", intent);
		lastIntent = intent;
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		keep("onActivityResult", requestCode);
	}

	public static void setUserListener(UserListener listener) {
		userListener = listener;
	}

	/**
	 * Calls OnLoginNotify before returning, on the caller's thread, whereas YSDK's own login hands
	 * over to the QQ or WeChat app and reports later.
	 */
	public static void login(ePlatform platform) {
		keep("login", platform);
		UserLoginRet ret = new UserLoginRet();
		if (sAccount != null && platform == sAccountPlatform) {
			sSignedIn = platform;
			ret.platform = platform.val();
		} else {
			ret.flag = FLAG_USER_CANCEL;
		}
		userListener.OnLoginNotify(ret);
	}

	public static void queryUserInfo(ePlatform platform) {
		keep("queryUserInfo", platform);
		UserRelationRet ret = new UserRelationRet();
		if (sSignedIn != ePlatform.None && platform == sSignedIn) {
			ret.persons.add(sAccount);
		} else {
			ret.flag = FLAG_USER_CANCEL;
		}
		userListener.OnRelationNotify(ret);
	}

	/**
	 * The record is only the platform that login signed in since the last setAccount, whereas YSDK
	 * reads a stored sign-in.
	 */
	public static void getLoginRecord(UserLoginRet ret) {
		if (sSignedIn != ePlatform.None) {
			ret.flag = 0;
			ret.platform = sSignedIn.val();
		} else {
			ret.flag = FLAG_USER_CANCEL;
		}
	}
}
