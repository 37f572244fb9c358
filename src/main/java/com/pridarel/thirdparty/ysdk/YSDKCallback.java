/*
 * Receives YSDK user and payment callbacks and passes them on to the singletons. Payment results
 * are turned into the small negative error codes defined here and handed to YSDKPay.onPayResult
 * under the midas type. Login and relation results go unchanged to YSDKLogin. YSDKHelper registers
 * one shared instance as the user listener, and YSDKPay creates a new one for each purchase.
 */
package com.pridarel.thirdparty.ysdk;

import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

class YSDKCallback implements UserListener, PayListener {

	/**
	 * Result codes reported to the pay layer; YSDKLogin also uses ERROR_CODE_ERROR when a relation
	 * query returns flag 0 but no persons.
	 */
	static final int ERROR_CODE_ERROR = -1;
	static final int ERROR_CODE_SUCCESS = 0;
	static final int ERROR_CODE_CANCEL = -2;
	static final int ERROR_CODE_UNKNOWN = -3;
	static final int ERROR_CODE_TOKEN_INVALID = -4;
	static final int ERROR_CODE_PARAM = -5;

	@Override
	public void OnPayNotify(PayRet ret) {
		if (YSDKPay.getInstance() != null) {
			// Stays -1 for any payState or flag not matched below, e.g. ret 0 with payState 2, or
			// a failure flag of 5000.
			int errCode = ERROR_CODE_ERROR;
			if (ret.ret == 0) {
				// map the SDK pay state to the game's error codes
				switch (ret.payState) {
				case 0: {
					errCode = ERROR_CODE_SUCCESS;
					break;
				}
				case 1: {
					errCode = ERROR_CODE_CANCEL;
					break;
				}
				case -1: {
					errCode = ERROR_CODE_UNKNOWN;
					break;
				}
				default:
					break;
				}
			} else {
				// map the SDK failure flag to the game's error codes
				switch (ret.flag) {
				case 4001: {
					errCode = ERROR_CODE_CANCEL;
					break;
				}
				case 3100: {
					errCode = ERROR_CODE_TOKEN_INVALID;
					break;
				}
				case 4002: {
					errCode = ERROR_CODE_PARAM;
					break;
				}
				}
			}
			YSDKPay.getInstance().onPayResult(YSDKPay.PAY_TYPE, errCode);
		}
	}

	@Override
	public void OnLoginNotify(UserLoginRet userLoginRet) {
		if (YSDKLogin.getInstance() != null) {
			YSDKLogin.getInstance().OnLoginNotify(userLoginRet);
		}
	}

	@Override
	public void OnWakeupNotify(WakeupRet wakeupRet) {
	}

	@Override
	public void OnRelationNotify(UserRelationRet userRelationRet) {
		if (YSDKLogin.getInstance() != null) {
			YSDKLogin.getInstance().OnRelationNotify(userRelationRet);
		}
	}

}
