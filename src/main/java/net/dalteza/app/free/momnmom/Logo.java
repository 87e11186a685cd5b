package net.dalteza.app.free.momnmom;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class Logo extends Activity
{

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logo);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// After 1000 ms the handler opens FreeMomnMom with a fade and finishes this activity, so
		// Back does not return to the logo.
		mHandler.sendEmptyMessageDelayed(0, 1000);
	}
	
	Handler mHandler = new Handler(){
		public void handleMessage(Message msg){
			Intent intent = new Intent(Logo.this, FreeMomnMom.class);
			startActivity(intent);
			
			overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
			finish();
		}
	};
	
	// Leaving with Back before the second is up drops the message, so the main screen does not
	// open after all.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mHandler.removeMessages(0);
	}
}
