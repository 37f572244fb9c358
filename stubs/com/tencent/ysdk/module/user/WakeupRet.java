/*
 * Stand-in for YSDK's wake-up result.
 */
package com.tencent.ysdk.module.user;

public class WakeupRet {
}
