/*
 * Checks the events TrackingIOHelper sends to the TrackingIO stub, which records each call as its
 * name and arguments.
 */
package com.pridarel.thirdparty.trackingio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.reyun.sdk.TrackingIO;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackingIOHelperTest {

	@Before
	public void clear() {
		// events is static, so it is cleared before each test.
		TrackingIO.events.clear();
	}

	@Test
	public void eventsReachTrackingIOWithTheirValues() {
		TrackingIOHelper.registerAccount("{\"accountID\":\"u1\"}");
		TrackingIOHelper.loginSuccess("{\"accountID\":\"u1\"}");
		TrackingIOHelper.startPay("{\"orderid\":\"A1\",\"type\":\"midas\",\"money\":1999}");
		TrackingIOHelper.paySuccess("{\"orderid\":\"A1\",\"type\":\"midas\",\"money\":1999}");
		// 1999 fen arrives as 19.99 CNY, the money divided by 100.
		assertEquals(Arrays.asList("[register, u1]", "[login, u1]", "[paymentStart, A1, midas, CNY, 19.99]",
				"[payment, A1, midas, CNY, 19.99]"), TrackingIO.events);
	}

	@Test
	public void malformedJsonSendsNothing() {
		TrackingIOHelper.registerAccount("not json");
		TrackingIOHelper.paySuccess("{\"orderid\":");
		// Unparseable JSON sends no event, and no exception reaches the caller.
		assertTrue(TrackingIO.events.isEmpty());
	}
}
