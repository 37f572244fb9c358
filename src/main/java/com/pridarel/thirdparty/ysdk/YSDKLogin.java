/*
 * Drives QQ or WeChat login through YSDK and reports the outcome to LoginApi as a Lua source
 * string of the form return { errcode=..., from=... }. doLoginReq picks the platform from the
 * request JSON. It then either starts a login or, when a matching login record exists, queries
 * user info directly. The SDK answers through YSDKCallback into OnLoginNotify and
 * OnRelationNotify. Those callbacks read mFrom and mPlatform as set by the latest request, so a
 * new request overwrites the values that a pending answer will report.
 */
package com.pridarel.thirdparty.ysdk;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.pridarel.login.ILoginInterface;
import com.pridarel.login.LoginApi;

import org.json.JSONException;
import org.json.JSONObject;

public class YSDKLogin extends ILoginInterface {
	private static YSDKLogin sInstance = null;
	/**
	 * Platform name from the last request; echoed in every result string and in getType.
	 */
	private String mFrom = "";
	private ePlatform mPlatform = ePlatform.None;
	
	public static YSDKLogin getInstance() {
		if (sInstance == null){
			sInstance = new YSDKLogin();
		}
		return sInstance;
	}
	
	@Override
	public void doLoginReq(String json) {
		boolean force = false;

		try {
			JSONObject jsonObj = new JSONObject(json);
			// A missing or malformed key throws before the rest is read, which leaves force false
			// and mFrom unchanged; a from value other than qq or wechat leaves mPlatform
			// unchanged.
			mFrom = jsonObj.getString("from");
			force = jsonObj.getBoolean("forceAuth");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (mFrom.equals("qq")) {
			mPlatform = ePlatform.QQ;
		} else if (mFrom.equals("wechat")) {
			mPlatform = ePlatform.WX;
		}
		
		ePlatform currentPlatform = getCurrentLoginPlatform();
		// Reuses the stored session only when not forced and its platform matches, e.g. a QQ
		// record with from "qq"; otherwise a full login starts.
		if (!force && currentPlatform == mPlatform) {
			YSDKApi.queryUserInfo(mPlatform);
		} else {
			YSDKApi.login(mPlatform);
		}
	}

	void OnLoginNotify(UserLoginRet userLoginRet) {
		// Flag 0 starts the info query, whose answer arrives in OnRelationNotify; any other flag
		// is reported at once as errcode.
		if (userLoginRet.flag == 0) {
			// 登录成功，从服务器获取用户信息
			YSDKApi.queryUserInfo(mPlatform);
		} else {//通用错误
			String sRet = String.format(
					"return { errcode=%d, from=\"%s\" }", 
					userLoginRet.flag, luaString(mFrom));
			LoginApi.onLoginResult(sRet);
		}
	}

	void OnRelationNotify(UserRelationRet userRelationRet) {
		if (userRelationRet.persons != null
				&& userRelationRet.persons.size() > 0) {
			PersonInfo person = userRelationRet.persons.firstElement();

			// Only the first person is used. gender is 1 for "男" and 0 for anything else, and each
			// string field goes through luaString before being quoted.
			String sRet = "return { errcode=" + userRelationRet.flag
					+ ","
					+ "from=\"" + luaString(mFrom) + "\","
					+ "gender=\""
					+ (person.gender.equals("男") ? 1:0) + "\","
					+ "openid=\"" + luaString(person.openId) + "\","
					+ "nickname=\"" + luaString(person.nickName) + "\","
					+ "avatar=\"" + luaString(person.pictureMiddle) + "\"" + "}";
			LoginApi.onLoginResult(sRet);
		} else {// 查询失败或没有用户信息
			String sRet = String.format(
					"return { errcode=%d, from=\"%s\" }",
					userRelationRet.flag != 0 ? userRelationRet.flag : YSDKCallback.ERROR_CODE_ERROR, luaString(mFrom));
			LoginApi.onLoginResult(sRet);
		}
	}

	@Override
	public String getType() {
		return "YSDK-" + mFrom;
	}

	/**
	 * Escapes a value for a double-quoted Lua string. Backslash and both quote marks get a leading
	 * backslash, and control characters become a three-digit decimal escape, so a newline turns
	 * into \010. A null value becomes the text null.
	 */
	private static String luaString(String value) {
		String str = String.valueOf(value);
		StringBuilder sb = new StringBuilder(str.length() + 16);
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (c == '\\' || c == '"' || c == '\'') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c == 0x7f) {
				sb.append('\\').append(String.format("%03d", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
	private ePlatform getCurrentLoginPlatform() {
		ePlatform currentLoginPlatform = ePlatform.None;
		// getLoginRecord fills this object; flag 0 means a stored login exists and its platform
		// code is converted, otherwise None is returned.
		UserLoginRet ret = new UserLoginRet();
		YSDKApi.getLoginRecord(ret);
		if (ret.flag == 0) {
			currentLoginPlatform = ePlatform.getEnum(ret.platform);
		}
		return currentLoginPlatform;
	}

}
