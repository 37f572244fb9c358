/*
 * Forwards account and payment events from JSON strings to the TrackingIO SDK. onMainCreate must
 * run first to start the SDK with the fixed key and channel, and onDestroy shuts it down. Each
 * event method reads its fields with opt calls, so a missing key becomes "" or 0 instead of an
 * error. Only malformed JSON throws; the stack trace is printed and the event is not sent.
 */
package com.pridarel.thirdparty.trackingio;

import android.content.Context;

import com.reyun.sdk.TrackingIO;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingIOHelper {

	private static String APPKEY = "YOUR_TRACKINGIO_APPKEY";
	private static String CHANNELID = "210";

	public static void onMainCreate(Context ctx) {
		TrackingIO.initWithKeyAndChannelId(ctx, APPKEY, CHANNELID);
	}

	public static void onDestroy(Context ctx) {
		TrackingIO.exitSdk();
	}

	/**
	 * Parses info as a JSON object and reports its "accountID" as a registration.
	 */
	public static void registerAccount(String info) {
		try {
			JSONObject json = new JSONObject(info);
			String accountID = json.optString("accountID");
			TrackingIO.setRegisterWithAccountID(accountID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void loginSuccess(String info) {
		try {
			JSONObject json = new JSONObject(info);
			String accountID = json.optString("accountID");
			TrackingIO.setLoginSuccessBusiness(accountID);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void startPay(String info) {
		try {
			JSONObject json = new JSONObject(info);
			String orderID = json.optString("orderid");
			String type = json.optString("type");
			// The currency is fixed for every payment event.
			String currencyType = "CNY";
			// "money" is given in fen; the SDK expects yuan
			float amount = (float) json.optInt("money") / 100;
			TrackingIO.setPaymentStart(orderID, type, currencyType, amount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public static void paySuccess(String info) {
		try {
			JSONObject json = new JSONObject(info);
			// Same fen-to-yuan conversion as startPay: "money":1999 gives 19.99f, and a missing
			// "money" gives 0.
			float amount = (float) json.optInt("money") / 100;
			TrackingIO.setPayment(json.optString("orderid"), json.optString("type"), "CNY", amount);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
