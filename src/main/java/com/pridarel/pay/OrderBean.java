/*
 * Parses an order's JSON once and serves its fields on demand, keeping the raw text too.
 */
package com.pridarel.pay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order as the game sends it; "money" is in fen.
 */
public class OrderBean {
	private final String mJson;
	private final JSONObject mObj;

	public OrderBean(String json) throws JSONException {
		mJson = json;
		// Malformed JSON throws here, and PayApi then logs and drops the order.
		mObj = new JSONObject(json);
	}

	public String getOrderid() {
		// A missing key gives an empty string here, or 0 from getMoney.
		return mObj.optString("orderid");
	}

	public String getGoods() {
		return mObj.optString("goods");
	}

	public String getSubject() {
		return mObj.optString("subject");
	}

	public String getBody() {
		return mObj.optString("body");
	}

	public int getMoney() {
		return mObj.optInt("money");
	}

	public String getOriginJsonStr() {
		return mJson;
	}
}
