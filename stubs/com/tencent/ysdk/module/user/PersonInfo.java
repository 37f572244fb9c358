package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK's user data.
 */
public class PersonInfo {
	public String openId;
	public String nickName;
	public String gender;
	public String pictureMiddle;
}
