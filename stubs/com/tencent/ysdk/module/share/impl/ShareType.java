/*
 * Stand-in for YSDK's share paths.
 */
package com.tencent.ysdk.module.share.impl;

public enum ShareType {
	WXFriend, WXTimeline
}
