/*
 * Builds a YSDK Midas goods purchase from an OrderBean and passes the outcome back to the game's
 * pay layer. doPayReq reads midasAppKey from the order's original JSON and fills a PayItem.
 * getProductId then turns the item into a signed product string. YSDKCallback later maps the SDK
 * result and calls onPayResult, which forwards it to com.pridarel.pay.PayApi.
 */
package com.pridarel.thirdparty.ysdk;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.ysdk.module.pay.PayApi;
import com.tencent.ysdk.module.pay.PayBuyGoodsPara;
import com.tencent.ysdk.module.pay.PayItem;
import com.pridarel.pay.IPayInterface;
import com.pridarel.pay.OrderBean;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class YSDKPay implements IPayInterface {
	private static final String TAG = "YSDKPay";
	private static YSDKPay sInstance = null;
	static final String PAY_TYPE = "midas";
	
	public static YSDKPay getInstance() {
		if (sInstance == null) {
			sInstance = new YSDKPay();
		}
		return sInstance;
	}

	@Override
	public void initCfg(String cfg) {
	}

	@Override
	public void doPayReq(OrderBean order) {
		String json = order.getOriginJsonStr();
		String midasAppKey = "";
		try {
			JSONObject jsonObj = new JSONObject(json);
			// If the key is missing or the JSON is invalid, midasAppKey stays empty and is still
			// used in the signature.
			midasAppKey = jsonObj.getString("midasAppKey");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		PayItem item = new PayItem();
		item.id = order.getGoods();
		item.name = order.getSubject();
		item.desc = order.getBody();
		// Price is one tenth of the order money; the full money value travels separately in
		// ysdkExt.
		item.price = order.getMoney() / 10;
		item.num = 1;

		// Order id and money joined by a bar, e.g. order A1 with money 600 gives A1|600. It is
		// sent as ysdkExt and also signed as app_metadata.
		String ysdkExt = order.getOrderid() + "|" + order.getMoney();

		PayBuyGoodsPara para = new PayBuyGoodsPara();
		para.zoneId = "1";
		para.ysdkExt = ysdkExt;
		para.tokenType = 3;
		para.prodcutId = getProductId(item, midasAppKey, ysdkExt);
		para.isCanChange = false;// 是否支持重新编辑札号
		PayApi.getInstance().buyGoods(para, new YSDKCallback());
	}

	@Override
	public void onPayResult(String payType, int result) {
		com.pridarel.pay.PayApi.onPayResult(payType, result);
	}

	@Override
	public String getType() {
		return PAY_TYPE;
	}
	
	private String getProductId(PayItem item, String key, String extInfo) {
		String productId = "payitem="
				+ item.id
				+ "*"
				+ item.price + "*" + item.num;
		// Stays empty when name or desc is empty. The goodsmeta parameter is then left out, but
		// the empty string is still one of the sorted signature parts.
		String goodsMeta = "";
		if (TextUtils.isEmpty(item.name)
				|| TextUtils.isEmpty(item.desc)) {
			Log.e(TAG, "bad item name or desc,name:" + item.name
					+ ";desc:" + item.desc);
		} else {
			goodsMeta = item.name + "*" + item.desc;
			productId += ("&goodsmeta=" + goodsMeta);
		}
		productId += ("&app_metadata=" + extInfo);
		// the signature is the SHA of the sorted, concatenated parts
		String sort[] = new String[] {
				item.id + "*"
						+ item.price + "*"
						+ item.num, goodsMeta,
				extInfo, key, "1" };
		// Sorting makes the signature independent of the part order; an empty goodsMeta sorts
		// first.
		Arrays.sort(sort);
		StringBuilder sigSrc = new StringBuilder();
		for (int i = 0; i < sort.length; i++) {
			sigSrc.append(sort[i]);
		}
		SHA sha = new SHA();
		String strSig = sha.Digest(sigSrc
				.toString());
		// appmode and sig are appended after the signature, so neither is part of its input.
		productId += "&appmode=1";
		productId += "&sig=" + strSig;
		return productId;

	}
}
