/*
 * Stand-in for YSDK's sign-in platforms.
 */
package com.tencent.ysdk.framework.common;

public enum ePlatform {
	None(0), WX(1), QQ(2);

	private final int mVal;

	ePlatform(int val) {
		mVal = val;
	}

	public int val() {
		return mVal;
	}

	public static ePlatform getEnum(int val) {
		for (ePlatform p : values()) {
			if (p.mVal == val) {
				return p;
			}
		}
		return None;
	}
}
