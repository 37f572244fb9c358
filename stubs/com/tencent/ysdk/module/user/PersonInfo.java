/*
 * Stand-in for YSDK's user data.
 */
package com.tencent.ysdk.module.user;

public class PersonInfo {
	public String openId;
	public String nickName;
	public String gender;
	public String pictureMiddle;
}
