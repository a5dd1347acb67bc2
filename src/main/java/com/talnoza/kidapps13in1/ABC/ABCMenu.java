/*
 * Builds the alphabet section's main menu: it picks a layout by screen density and size, wires
 * five learning tiles, a home image and a sound toggle to one click handler, and starts the
 * matching activity for each tile. The sound toggle's state lives in the "MyPreferences" shared
 * preferences under "audio_of_off_state". setToggleButton reads it in onCreate, and
 * savePreferences writes it on each toggle click. An analytics session is opened in onStart and
 * closed in onStop.
 */
package com.talnoza.kidapps13in1.ABC;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

/**
 * Menu for Alphabet - a 13in1 application
 *
 */
public class ABCMenu extends ActivityGroup implements View.OnClickListener{
	
	/**
	 * Each of these five tiles launches one learning activity, and all of them use this activity
	 * as their click listener.
	 */
	ImageView learnToAlphabet;
	ImageView learnToCount;
	ImageView learnToCommonWords;
	ImageView learnToLetterTracing;
	ImageView learnToNumberTracing;
	ImageView home_img;
	ToggleButton sOnOff;
	/**
	 * Only savePreferences sets this field; setToggleButton uses a local SharedPreferences
	 * instead.
	 */
	SharedPreferences preferences;
	/**
	 * The learning activities read the same preferences file name, so the toggle here controls
	 * whether they play sound.
	 */
	public static final String PREFS_NAME = "MyPreferences";
	
	protected void onStart() {

		super.onStart();

		// If starting the session fails, the error is printed and ignored so the menu still opens.
		try{
			FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	protected void onStop() {

		super.onStop();

		try{
			FlurryAgent.onEndSession(this);
			}
		catch(Exception e){
				e.printStackTrace();
		}
	}
	
	
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because window features can't be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			      WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		Configuration conf = getResources().getConfiguration();
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
		// Masks the layout bits down to the screen size class, such as normal or large.
		int screen_size = conf.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		
		// Low- or high-density normal screens and high-density large screens get the hdpi layout.
		// For example, a high-density normal phone loads abcmainmenu_hdpi, while a medium-density
		// normal phone falls through to abcmainmenu.
		if((metrics.densityDpi == DisplayMetrics.DENSITY_LOW || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH)
				&& screen_size == Configuration.SCREENLAYOUT_SIZE_NORMAL){
			setContentView(R.layout.abcmainmenu_hdpi);
		}
		else
			if(metrics.densityDpi == DisplayMetrics.DENSITY_HIGH
					&& screen_size == Configuration.SCREENLAYOUT_SIZE_LARGE){
				setContentView(R.layout.abcmainmenu_hdpi);
			}
			else
				setContentView(R.layout.abcmainmenu);
		
		learnToAlphabet = (ImageView) findViewById(R.id.learnAlphabet);
		learnToCount = (ImageView) findViewById(R.id.learnCount);
		learnToCommonWords = (ImageView) findViewById(R.id.commonWord);
		learnToLetterTracing = (ImageView) findViewById(R.id.letterTracing);
		learnToNumberTracing = (ImageView) findViewById(R.id.numberTracing);
		
		home_img = (ImageView) findViewById(R.id.abchome);
		sOnOff = (ToggleButton)findViewById(R.id.Soundonoff);
		
		// Runs after sOnOff is looked up, since it sets that toggle's checked state and
		// background.
		setToggleButton();
		
		learnToAlphabet.setOnClickListener(this);
		learnToCount.setOnClickListener(this);
		learnToCommonWords.setOnClickListener(this);
		learnToLetterTracing.setOnClickListener(this);
		learnToNumberTracing.setOnClickListener(this);
		
		home_img.setOnClickListener(this);
		sOnOff.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		// Dispatches on the clicked view's id. Each tile case starts its activity, and a failure
		// to start is printed instead of crashing the menu.
		switch(v.getId()){
		
		
		case R.id.learnAlphabet:
		
		   try{	
			Intent lAphabet = new Intent(this, LearnAlphabet.class);
			startActivity(lAphabet); 
		   }
		   catch(Exception e){
			   e.printStackTrace();
		   }
		   break;
			
		case R.id.learnCount:
		try{	
			Intent lCount = new Intent(this, LearnCount.class);
			startActivity(lCount); 
		   }
		   catch(Exception e){
			   e.printStackTrace();
		   }
		break;
		
		case R.id.commonWord:
			
				try{
					Intent lCommonWord = new Intent(this, LearnCommonWord.class);
					startActivity(lCommonWord);
				   }
				   catch(Exception e){
					   e.printStackTrace();
				   }
				break;
		
		case R.id.letterTracing:
			try{
				Intent lLetterTracing = new Intent(this, LearnLetterTracing.class);
				startActivity(lLetterTracing);
			   }
			   catch(Exception e){
				   e.printStackTrace();
			   }
			break;
			
		case R.id.numberTracing:
			
			try{
				Intent lNumberTracing = new Intent(this, LearnNumberTracing.class);
				startActivity(lNumberTracing);
			   }
			   catch(Exception e){
				   e.printStackTrace();
			   }
			break;
		
		case R.id.abchome:
			// Closes the menu, which returns to the activity that started it.
			finish();
			break;
		
		case R.id.Soundonoff:
			// The toggle has already flipped by the time onClick runs, so isChecked gives the new
			// state. That state is saved and the matching audio on or off background is shown.
			if(sOnOff.isChecked()){
				savePreferences(true);
				sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audioon));
			}
			else{
				savePreferences(false);
				sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audiooff));
			}
			break;
		default:
			break;		
		}
	}
	
	/**
	 * Shows the audio on or off background on the toggle button
	 * based on the stored shared preference.
	 */
	private void setToggleButton()
	{
        boolean sound = false;
		
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		
		// The default is true, so sound stays on until the user turns it off.
		sound = settings.getBoolean("audio_of_off_state", true);
		sOnOff.setChecked(sound);
		
		if(sound == true){
			sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audioon));
		}
		else{
			sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audiooff));
		}
	}
	
	
	private void savePreferences(boolean audioOnOffState){
		preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("audio_of_off_state",audioOnOffState);
		// commit writes synchronously, so the new state is stored before any learning activity
		// reads it.
		editor.commit();
	}
}
