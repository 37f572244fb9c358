/*
 * Main game activity. Loading the class loads two native libraries. onCreate initialises
 * YvLoginInit with the app id from resources, and each overridden lifecycle event is passed to
 * ThirdPartyHelper after the superclass has handled it.
 */
package pridarel.games;

import android.content.Intent;
import android.os.Bundle;

import com.pridarel.api.GameBaseActivity;
import com.pridarel.thirdparty.ThirdPartyHelper;
import com.yunva.im.sdk.lib.YvLoginInit;

import pridarel.lngame.R;

public class AppActivity extends GameBaseActivity {
	static{
		// Loaded in a static block, so both libraries are present before any instance code runs; a
		// missing library makes class initialisation fail with UnsatisfiedLinkError.
		System.loadLibrary("YvImSdk");
		System.loadLibrary("wlgame");
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
        // The app id comes from the yv_appid string resource; this runs before
        // ThirdPartyHelper.onMainCreate.
        YvLoginInit.initApplicationOnCreate(this.getApplication(), getString(R.string.yv_appid));
		ThirdPartyHelper.onMainCreate(AppActivity.this);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		ThirdPartyHelper.onResume(AppActivity.this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		// Passed on after the superclass, so ThirdPartyHelper sees every result delivered to this
		// activity.
		ThirdPartyHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		ThirdPartyHelper.onPause(AppActivity.this);
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		ThirdPartyHelper.onDestroy(AppActivity.this);
	}
	
	@Override
	protected void onRestart(){
		super.onRestart();
		ThirdPartyHelper.onRestart(AppActivity.this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		ThirdPartyHelper.onStop(AppActivity.this);
	}
}
