/*
 * Shows the music section's menu full screen, with one image that opens the shared word viewer
 * GeneralWords for the music words and another that closes this screen. A toggle switches audio on
 * or off. Its state is read from the "MyPreferences" shared preferences under "audio_of_off_state"
 * in onCreate and written back on every toggle click, so every screen that reads that key sees the
 * same setting. Flurry sessions are opened in onStart and closed in onStop.
 */
package com.talnoza.kidapps13in1.Music;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.GeneralWords;
import com.talnoza.kidapps13in1.R;

public class MusicMenu extends Activity implements View.OnClickListener{

	private ImageView musicmenu, musichome_img;
	ToggleButton sOnOff;
	public static final String PREFS_NAME = "MyPreferences";
	SharedPreferences preferences;
	
	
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
	        // Must come before setContentView, because Android refuses window feature requests
	        // once content has been added.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        setContentView(R.layout.music_mainmenu);
	        
	        
			musicmenu = (ImageView)findViewById(R.id.musicLearnImage);
		    musichome_img = (ImageView)findViewById(R.id.musichome);
		    sOnOff=(ToggleButton)findViewById(R.id.Soundonoff);
		    
		    // Restores the saved audio state and its icon before the listeners are attached and
		    // the user can touch the button.
		    setToggleButton();
		    
			musicmenu.setOnClickListener(this);
			musichome_img.setOnClickListener(this);
			sOnOff.setOnClickListener(this);
			
		}
		
	public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.musicLearnImage:   
				try{
					Intent iSchools = new Intent(this, GeneralWords.class);
					// Both extras are resource ids rather than the words or the image themselves:
					// the id of the music string array and the id of the border drawable.
					iSchools.putExtra("wordArray", R.array.music);
					iSchools.putExtra("bg_image", R.drawable.music_border);
			        startActivity(iSchools);
					
				}catch(Exception e){
					e.printStackTrace();
				}
			   break;
			   
			case R.id.musichome:
                 try{ finish();
                 }catch(Exception e){
                	 e.printStackTrace();
                 }
				break;
				
			case R.id.Soundonoff:
			
				// A ToggleButton flips its checked state before calling the click listener, so
				// isChecked here is the state the user just chose. That state is saved, and the
				// matching icon is shown.
				if(sOnOff.isChecked()){
					savePreferences(true);
                    sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audioon));
					
				}else{
					savePreferences(false);
                    sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audiooff));
				}
			
				break;
				
			}
		}

	@SuppressWarnings("deprecation")
	private void setToggleButton(){
		 SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		 // The default is true, so audio counts as on until the user first turns it off.
		 boolean check = settings.getBoolean("audio_of_off_state",true);
		 sOnOff.setChecked(check);
		
	     if (check)
             sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audioon)); 
         else
        	 sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audiooff)); 
	 }

	private void savePreferences(boolean t) {
		
		preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// Create an editor to store preference values
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("audio_of_off_state",t);
		// commit writes synchronously before returning, and its boolean result is ignored.
		editor.commit();
		
	}
  }
