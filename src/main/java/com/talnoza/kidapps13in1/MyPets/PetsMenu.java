/*
 * Shows the pets section's menu full screen, with one image that opens the shared word viewer
 * GeneralWords for the pet words and another that closes this screen. An audio toggle reads and
 * writes the same "MyPreferences" file and "audio_of_off_state" key as MusicMenu, so changing it
 * here also changes it there. Flurry analytics sessions are started in onStart and ended in
 * onStop, pairing each visible period of the screen.
 */
package com.talnoza.kidapps13in1.MyPets;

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

public class PetsMenu extends Activity implements View.OnClickListener {
	
	private ImageView petsmenu, petshome_img;
	 SharedPreferences preferences;
    ToggleButton sOnOff;
    public static final String PREFS_NAME = "MyPreferences";
	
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
	        // Has to run before setContentView, since window features cannot be requested after
	        // content is added.
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        setContentView(R.layout.mypets_mainmenu);
	        
	        
			petsmenu = (ImageView)findViewById(R.id.petimageforpetmenu);
		    petshome_img = (ImageView)findViewById(R.id.mypetshome);
		    sOnOff=(ToggleButton)findViewById(R.id.Soundonoff);
		    
		    // Sets the toggle and its background from the stored preference before any click
		    // listener exists.
		    setToggleButton();
		    
			petsmenu.setOnClickListener(this);
			petshome_img.setOnClickListener(this);
			sOnOff.setOnClickListener(this);
			
		}
		
	public void onClick(View v) {
			
			switch (v.getId()) {
			case R.id.petimageforpetmenu:
				try{
					Intent iPets = new Intent(this, GeneralWords.class);
					// Passes resource ids: the pet word array and the pets border drawable, under
					// the same extra names MusicMenu uses for GeneralWords.
					iPets.putExtra("wordArray", R.array.mypets);
					iPets.putExtra("bg_image", R.drawable.pets_border);
			        startActivity(iPets);
					
				}catch(Exception e){
					e.printStackTrace();
				}
			   break;
			   
			case R.id.mypetshome:
                 try{ finish();
                 }catch(Exception e){
                	 e.printStackTrace();
                 }
				break;
				
			case R.id.Soundonoff:
			
				// The button has already flipped by the time onClick runs, so this saves the new
				// state and swaps to the matching audio icon.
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
		 // A missing key reads as true, so audio starts on for a fresh install.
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
		// commit stores the value synchronously, and the returned success flag is not checked.
		editor.commit();
		
	}
  }
