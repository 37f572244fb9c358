/*
 * Launch screen that shows a splash layout, hands the launch intent to ThirdPartyHelper, and after
 * about two seconds starts AppActivity and finishes itself. The static mActivity remembers the
 * running splash. A second instance created meanwhile only forwards its intent and closes, and the
 * worker thread clears mActivity once AppActivity has been started.
 */
package pridarel.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pridarel.thirdparty.ThirdPartyHelper;

import pridarel.lngame.R;

public class SplashActivity extends Activity {
	/**
	 * Delay in milliseconds before AppActivity opens.
	 */
	private static final int sleepTime = 2000;
	private static Activity mActivity = null;
	/**
	 * Stops onStart, which runs again after each stop, from starting a second timer thread for
	 * this instance.
	 */
	private boolean mTimerStarted = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		View view = View.inflate(this, R.layout.wl_activity_splash, null);
		setContentView(view);
		super.onCreate(savedInstanceState);

        // Another splash is already active, so this intent is passed on and the duplicate closes
        // instead of launching again.
        if(mActivity != null && !mActivity.equals(this)){
            ThirdPartyHelper.onNewIntent(this.getIntent());
            finish();
        }else{
            ThirdPartyHelper.onLaunchCreate(SplashActivity.this);
            mActivity = this;
        }
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ThirdPartyHelper.onNewIntent(intent);
    }

	@Override
	protected void onStart() {
		super.onStart();
		if (mTimerStarted) {
			return;
		}
		mTimerStarted = true;
		new Thread(new Runnable() {
			@Override
			public void run() {
				long start = System.currentTimeMillis();
				long costTime = System.currentTimeMillis() - start;

				// Sleeps only the part of sleepTime not yet spent, e.g. 2000 ms when costTime is
				// 0; an interrupt ends the wait early and AppActivity still opens.
				if (sleepTime - costTime > 0) {
					try {
						Thread.sleep(sleepTime - costTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				Intent intent = new Intent(SplashActivity.this, AppActivity.class);
				startActivity(intent);
				SplashActivity.this.finish();
                // Cleared after finish so that a later launch counts as a first one in onCreate.
                SplashActivity.mActivity = null;
			}
		}).start();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		ThirdPartyHelper.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		ThirdPartyHelper.onResume(SplashActivity.this);
	}
}
