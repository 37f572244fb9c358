/*
 * Starts the game activity and checks the SDKs it sets up. It then drives the activity through new
 * intent, pause, stop and destroy and checks that the stubs heard each step.
 */
package pridarel.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.reyun.sdk.TrackingIO;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayListener;
import com.yunva.im.sdk.lib.YvLoginInit;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import pridarel.lngame.R;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	@Test
	public void gameActivityStartsTheSdksAndPassesOnItsLifecycle() {
		YSDKApi.calls.clear();
		TrackingIO.events.clear();
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity game = controller.get();

		assertEquals(game.getString(R.string.yv_appid), YvLoginInit.appId);
		// The object set as YSDK's user listener also implements PayListener.
		assertTrue(YSDKApi.userListener instanceof PayListener);
		// TrackingIO is started first, before any other event it records.
		assertEquals("[init, YOUR_TRACKINGIO_APPKEY, 210]", TrackingIO.events.get(0));

		Intent wake = new Intent("wake");
		controller.newIntent(wake).pause().stop().destroy();
		// containsAll checks only that each call happened, not the order of the calls.
		assertTrue(YSDKApi.calls.containsAll(Arrays.asList("onCreate:AppActivity", "onResume:AppActivity",
				"handleIntent:" + wake, "onPause:AppActivity", "onStop:AppActivity", "onDestroy:AppActivity")));
		// TrackingIO's exitSdk is the last event, sent on destroy.
		assertEquals("[exitSdk]", TrackingIO.events.get(TrackingIO.events.size() - 1));
	}
}
