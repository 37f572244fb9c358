/*
 * A Cocos2d-x activity that passes each new intent to ThirdPartyHelper after the engine's own
 * handling.
 */
package com.pridarel.api;

import android.content.Intent;

import com.pridarel.thirdparty.ThirdPartyHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameBaseActivity extends Cocos2dxActivity {

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ThirdPartyHelper.onNewIntent(intent);
	}
}
