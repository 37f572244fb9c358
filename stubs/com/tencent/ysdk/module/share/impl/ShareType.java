package com.tencent.ysdk.module.share.impl;

/**
 * Stand-in for YSDK's share paths.
 */
public enum ShareType {
	WXFriend, WXTimeline
}
