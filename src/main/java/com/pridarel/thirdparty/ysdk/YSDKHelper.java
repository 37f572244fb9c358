/*
 * Static bridge that forwards Android activity lifecycle events and intents to YSDKApi. The splash
 * path calls onLaunchCreate, which also gives the launching intent to the SDK. The main path calls
 * onMainCreate, which registers the shared YSDKCallback as the user listener so that login results
 * reach YSDKLogin.
 */
package com.pridarel.thirdparty.ysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.ysdk.api.YSDKApi;

public class YSDKHelper {
	/**
	 * One listener instance, reused by every onMainCreate call.
	 */
	private static YSDKCallback userListener = new YSDKCallback();
	
	public static void onLaunchCreate(Context ctx){
		// ctx must be an Activity, because any other Context makes the cast throw
		// ClassCastException; null passes the cast and is skipped by the check.
		Activity activity = (Activity)ctx;
		if(activity != null){
			YSDKApi.onCreate(activity);
			YSDKApi.handleIntent(activity.getIntent());
		}
	}
	
	public static void onMainCreate(Context ctx){
		Activity activity = (Activity)ctx;
		if(activity != null){
			YSDKApi.onCreate(activity);
			YSDKApi.setUserListener(userListener);
		}
	}
	
	public static void onResume(Context ctx){
		Activity activity = (Activity)ctx;
		if(activity != null){
			YSDKApi.onResume(activity);
		}
	}
	
	public static void onPause(Context ctx){
		Activity activity = (Activity)ctx;
		if(activity != null){
			YSDKApi.onPause(activity);
		}
	}
	
	public static void onStop(Context ctx){
		Activity activity = (Activity)ctx;
		if(activity != null){
			YSDKApi.onStop(activity);
		}
	}
	
	public static void onDestroy(Context ctx){
		Activity activity = (Activity)ctx;
		if(activity != null){
			YSDKApi.onDestroy(activity);
		}
	}
	
	public static void onRestart(Context ctx){
		Activity activity = (Activity)ctx;
		if(activity != null){
			YSDKApi.onRestart(activity);
		}
	}
	
	public static void onNewIntent(Intent intent){
		YSDKApi.handleIntent(intent);
	}
	
	public static void onActivityResult(int requestCode, int resultCode, Intent data){
		YSDKApi.onActivityResult(requestCode, resultCode, data);
	}
}
