/*
 * Shows the sight-words instruction layout full screen with no title bar, and opens and closes an
 * analytics session as the screen starts and stops.
 */
package com.talnoza.kidapps13in1.SightWords;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

/**
 * The sight-words instructions picture, opened from SightWordsMenu; back returns to the menu.
 */
public class Instruction extends Activity {
	
	@Override
	protected void onStart() {
		super.onStart();
		
		try{
		FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		try{
		FlurryAgent.onEndSession(this);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, or Android throws when it
		// is requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.instruction);
	}
	
}
