/*
 * Most calls go to YSDK alone. TrackingIO also hears create and destroy, and WXShareHelper hears
 * resume. onMainCreate also installs the YSDK sign-in and pay providers into LoginApi and PayApi.
 */
package com.pridarel.thirdparty;

import android.content.Context;
import android.content.Intent;

import com.pridarel.login.LoginApi;
import com.pridarel.pay.PayApi;
import com.pridarel.thirdparty.trackingio.TrackingIOHelper;
import com.pridarel.thirdparty.weixin.WXShareHelper;
import com.pridarel.thirdparty.ysdk.YSDKHelper;
import com.pridarel.thirdparty.ysdk.YSDKLogin;
import com.pridarel.thirdparty.ysdk.YSDKPay;

/**
 * Hands the activities' lifecycle on to each third-party SDK.
 */
public class ThirdPartyHelper {

	public static void onLaunchCreate(Context ctx) {
		YSDKHelper.onLaunchCreate(ctx);
	}

	public static void onMainCreate(Context ctx) {
		YSDKHelper.onMainCreate(ctx);
		TrackingIOHelper.onMainCreate(ctx);
		WXShareHelper.init();
		// LoginApi and PayApi call these providers without a null check, so Lua's first sign-in or
		// pay request has to come after this.
		LoginApi.setLoginInterface(YSDKLogin.getInstance());
		PayApi.setPayInterface(YSDKPay.getInstance());
	}

	public static void onResume(Context ctx) {
		YSDKHelper.onResume(ctx);
		// WXShareHelperTest shows that a resume after a share with no answer sends Lua status 2.
		WXShareHelper.onResume(ctx);
	}

	public static void onPause(Context ctx) {
		YSDKHelper.onPause(ctx);
	}

	public static void onStop(Context ctx) {
		YSDKHelper.onStop(ctx);
	}

	public static void onRestart(Context ctx) {
		YSDKHelper.onRestart(ctx);
	}

	public static void onDestroy(Context ctx) {
		YSDKHelper.onDestroy(ctx);
		TrackingIOHelper.onDestroy(ctx);
	}

	public static void onNewIntent(Intent intent) {
		YSDKHelper.onNewIntent(intent);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		YSDKHelper.onActivityResult(requestCode, resultCode, data);
	}
}
