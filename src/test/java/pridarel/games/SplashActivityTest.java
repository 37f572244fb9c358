/*
 * Launches the app as the launcher would and follows it from the splash screen to the running
 * game, checking that YSDK sees each activity and its intent.
 */
package pridarel.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import com.tencent.ysdk.api.YSDKApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launch, as Android runs it; with -Drobolectric.logging=stdout it is the README's start.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void launcherShowsSplashThenStartsTheGame() throws InterruptedException {
		YSDKApi.calls.clear();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("pridarel.lngame");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

		ViewGroup content = splash.findViewById(android.R.id.content);
		// The first view in the content frame carries the splash's solid background color.
		assertEquals(0xFF1E3A5F, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
		assertTrue(YSDKApi.calls.contains("onCreate:SplashActivity"));
		// The splash hands its own launch intent to YSDK's handleIntent.
		assertSame(splash.getIntent(), YSDKApi.lastIntent);

		SplashActivity second = Robolectric.buildActivity(SplashActivity.class, new Intent(launch)).create().get();
		// A second launch finishes at once, though its intent still reaches YSDK.
		assertTrue(second.isFinishing());
		assertSame(second.getIntent(), YSDKApi.lastIntent);

		// Polls up to 100 times 50 ms, five seconds, for the splash to finish by itself.
		for (int i = 0; i < 100 && !splash.isFinishing(); i++) {
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(AppActivity.class.getName(), started.getComponent().getClassName());

		// The Intent the splash started is used to start the game, which then reaches YSDK's
		// onResume.
		Robolectric.buildActivity(AppActivity.class, started).setup();
		assertTrue(YSDKApi.calls.contains("onResume:AppActivity"));
	}
}
