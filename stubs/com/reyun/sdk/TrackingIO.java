/*
 * Stand-in for the TrackingIO analytics SDK (the service can't be had here): each call is kept in
 * events, as its name and values.
 */
package com.reyun.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrackingIO {
	public static final List<String> events = new ArrayList<>();

	private static void keep(Object... values) {
		events.add(Arrays.toString(values));
	}

	public static void initWithKeyAndChannelId(Context ctx, String appKey, String channelId) {
		keep("init", appKey, channelId);
	}

	public static void exitSdk() {
		keep("exitSdk");
	}

	public static void setRegisterWithAccountID(String accountId) {
		keep("register", accountId);
	}

	public static void setLoginSuccessBusiness(String accountId) {
		keep("login", accountId);
	}

	public static void setPaymentStart(String transactionId, String paymentType, String currencyType, float amount) {
		keep("paymentStart", transactionId, paymentType, currencyType, amount);
	}

	public static void setPayment(String transactionId, String paymentType, String currencyType, float amount) {
		keep("payment", transactionId, paymentType, currencyType, amount);
	}
}
