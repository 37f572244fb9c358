/*
 * Sends sign-in requests through LoginApi to the YSDK stub and checks the Lua chunk each handle
 * gets. Cocos2dxHelper's stub runs requests on this main thread, so results arrive before
 * doLoginReq returns.
 */
package com.pridarel.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserRelationRet;

import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pridarel.games.AppActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginApiTest {

	@Before
	public void startGame() {
		Robolectric.buildActivity(AppActivity.class).setup();
		PersonInfo person = new PersonInfo();
		person.openId = "OPEN1";
		person.nickName = "Li \"Lei\"";
		person.gender = "男";
		person.pictureMiddle = "http://img/1.png";
		// Only a QQ sign-in succeeds now; other platforms get FLAG_USER_CANCEL.
		YSDKApi.setAccount(ePlatform.QQ, person);
		Cocos2dxLuaJavaBridge.delivered.clear();
		LoginApi.addScriptListener(7);
	}

	/**
	 * The expected chunk shows the gender 男 sent as "1" and the nickname's quotes escaped for Lua.
	 */
	private static final String SIGNED_IN = "return { errcode=0,from=\"qq\",gender=\"1\",openid=\"OPEN1\","
			+ "nickname=\"Li \\\"Lei\\\"\",avatar=\"http://img/1.png\"}";

	@Test
	public void qqSignInReturnsTheUserToLua() {
		LoginApi.doLoginReq("{\"from\":\"qq\",\"forceAuth\":true}");
		assertEquals(Collections.singletonList(SIGNED_IN), Cocos2dxLuaJavaBridge.delivered.get(7));
		// LuaListener releases a handle once it has delivered, so each handle hears one result.
		assertTrue(Cocos2dxLuaJavaBridge.released.contains(7));
	}

	@Test
	public void failedSignInOrEmptyUserInfoReturnsAnError() {
		LoginApi.doLoginReq("{\"from\":\"wechat\",\"forceAuth\":true}");
		assertEquals(Collections.singletonList("return { errcode=" + YSDKApi.FLAG_USER_CANCEL + ", from=\"wechat\" }"),
				Cocos2dxLuaJavaBridge.delivered.get(7));

		// The first result released handle 7, so the next result needs a new handle.
		LoginApi.addScriptListener(8);
		YSDKApi.userListener.OnRelationNotify(new UserRelationRet());
		// An empty user list gives errcode -1 and still names wechat, the platform last requested.
		assertEquals(Collections.singletonList("return { errcode=-1, from=\"wechat\" }"),
				Cocos2dxLuaJavaBridge.delivered.get(8));
	}

	@Test
	public void signedInPlatformGetsUserInfoWithoutNewLogin() {
		LoginApi.doLoginReq("{\"from\":\"qq\",\"forceAuth\":true}");
		YSDKApi.calls.clear();
		LoginApi.addScriptListener(8);
		// With a QQ sign-in on record, forceAuth false fetches the user info without a new login.
		LoginApi.doLoginReq("{\"from\":\"qq\",\"forceAuth\":false}");
		assertEquals(Collections.singletonList(SIGNED_IN), Cocos2dxLuaJavaBridge.delivered.get(8));
		assertFalse(YSDKApi.calls.contains("login:QQ"));
		assertTrue(YSDKApi.calls.contains("queryUserInfo:QQ"));
	}
}
