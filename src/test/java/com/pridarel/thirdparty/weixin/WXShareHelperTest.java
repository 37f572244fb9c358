/*
 * Drives WXShareHelper as Lua would and checks what it sends: the Intent started toward WeChat's
 * package, the toasts, and the status chunk for Lua handle 5. Without installWeChat, the helper
 * reports instead of sending.
 */
package com.pridarel.thirdparty.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import pridarel.games.AppActivity;
import pridarel.lngame.wxapi.WXEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class WXShareHelperTest {
	private ActivityController<AppActivity> game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(AppActivity.class).setup();
		Cocos2dxLuaJavaBridge.delivered.clear();
		// Each delivered result releases the handle, so a test that expects another result
		// registers 5 again.
		WXShareHelper.addScriptListener(5);
	}

	/**
	 * Registering a package named com.tencent.mm with the shadow package manager is enough for the
	 * helper to treat WeChat as installed.
	 */
	private void installWeChat() {
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(game.get().getPackageManager()).installPackage(wechat);
	}

	/**
	 * Writes a 300x200 PNG to a temp file and returns its path, for shares that load a local
	 * image.
	 */
	private String png() throws IOException {
		File file = File.createTempFile("share", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file.getPath();
	}

	/**
	 * Takes the next Intent the game started and requires that it targets WeChat's package.
	 */
	private Intent sentToWeChat() {
		Intent sent = shadowOf(game.get()).getNextStartedActivity();
		assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
		return sent;
	}

	/**
	 * Removes handle 5's chunks and returns the first, so a later call sees only newer results.
	 */
	private String lua() {
		return Cocos2dxLuaJavaBridge.delivered.remove(5).get(0);
	}

	@Test
	public void webShareReachesWeChatAndItsResultComesBack() throws IOException {
		installWeChat();
		WXShareHelper.doShareToWX("{\"appid\":\"wx1\",\"sharetype\":\"web\",\"title\":\"Come\",\"desc\":\"Play\","
				+ "\"imgurl\":\"file:" + png() + "\",\"weburl\":\"http://game/1\",\"wxscene\":1}");
		Intent sent = sentToWeChat();
		assertEquals("Come", sent.getStringExtra("_wxobject_title"));
		assertEquals("http://game/1", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
		// wxscene 1 selects the timeline.
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = -2;
		// WeChat's answer comes back through WXEntryActivity, and its errCode of -2 reaches Lua
		// unchanged as the status.
		Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
		assertEquals("return {status=-2,type=\"wechat\"}", lua());
		assertTrue(Cocos2dxLuaJavaBridge.released.contains(5));
	}

	@Test
	public void missingWeChatEmptyArgumentAndLostResultAreReported() {
		WXShareHelper.doShareToWX("{\"appid\":\"wx2\",\"sharetype\":\"text\"}");
		// Without WeChat installed the share is not sent: Lua gets status 1 and the user sees the
		// install prompt toast.
		assertEquals("return {status=1,type=\"wechat\"}", lua());
		assertEquals("请安装微信！", ShadowToast.getTextOfLatestToast());
		// Cleared so the next check sees a toast from doOpenWX itself.
		ShadowToast.reset();
		WXShareHelper.doOpenWX("wx2");
		assertEquals("请安装微信！", ShadowToast.getTextOfLatestToast());

		// An empty string and an object with no fields both give status -1.
		for (String empty : new String[] {"", "{}"}) {
			WXShareHelper.addScriptListener(5);
			WXShareHelper.doShareToWX(empty);
			assertEquals("return {status=-1,type=\"wechat\"}", lua());
		}

		installWeChat();
		WXShareHelper.addScriptListener(5);
		WXShareHelper.doShareToWX("{\"appid\":\"wx2\",\"sharetype\":\"text\"}");
		// The share was sent but has no answer yet, so nothing is delivered until the game
		// resumes.
		assertNull(Cocos2dxLuaJavaBridge.delivered.get(5));
		game.pause().resume();
		// A resume with the answer still missing reports it to Lua as status 2.
		assertEquals(Collections.singletonList("return {status=2,type=\"wechat\"}"), Cocos2dxLuaJavaBridge.delivered.get(5));
	}

	@Test
	public void appWebAndImageSharesReachWeChat() throws IOException {
		installWeChat();
		WXShareHelper.doShareToWX("{\"appid\":\"wx3\",\"sharetype\":\"appweb\",\"title\":\"Join\",\"desc\":\"Now\","
				+ "\"weburl\":\"http://game/2\",\"wxscene\":0}");
		Intent sent = sentToWeChat();
		assertEquals("Join", sent.getStringExtra("_wxobject_title"));
		assertEquals("http://game/2", sent.getStringExtra("_wxwebpageobject_webpageUrl"));
		// wxscene 0 selects the chat session, and appweb goes out with the same title and URL
		// extras as web.
		assertEquals(SendMessageToWX.Req.WXSceneSession, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));

		String path = png();
		WXShareHelper.doShareToWX("{\"appid\":\"wx3\",\"sharetype\":\"image\",\"imgpath\":\"" + path + "\",\"wxscene\":1}");
		sent = sentToWeChat();
		// An image share carries imgpath as the image object's path.
		assertEquals(path, sent.getStringExtra("_wximageobject_imagePath"));
		assertEquals(1, sent.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
	}

	@Test
	public void openWXStartsWeChat() {
		installWeChat();
		ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		// doOpenWX resolves and starts WeChat's launcher activity, which needs its MAIN and
		// LAUNCHER filter.
		shadowOf(game.get().getPackageManager()).addActivityIfNotPresent(launcher);
		shadowOf(game.get().getPackageManager()).addIntentFilterForActivity(launcher, filter);
		WXShareHelper.doOpenWX("wx4");
		assertEquals(launcher, shadowOf(game.get()).getNextStartedActivity().getComponent());
	}
}
