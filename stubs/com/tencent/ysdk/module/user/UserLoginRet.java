/*
 * Stand-in for YSDK's sign-in result: flag 0 is success.
 */
package com.tencent.ysdk.module.user;

public class UserLoginRet {
	public int flag;
	public int platform;
}
