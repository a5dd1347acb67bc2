/*
 * Full-screen menu for the school section. One image opens the shared word viewer with the school
 * word list and border, another closes the screen, and a toggle stores an audio on/off flag.
 * onCreate binds the views and restores the toggle from preferences before wiring the clicks, and
 * onClick routes each tap by view id. The flag is kept under the key audio_of_off_state in the
 * MyPreferences file, the same file and key FoodMenu uses, so a change made here shows up there.
 * Analytics sessions open in onStart and close in onStop.
 */
package com.talnoza.kidapps13in1.AtSchool;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.GeneralWords;
import com.talnoza.kidapps13in1.R;

public class SchoolMenu extends Activity implements OnClickListener{
	private ImageView  schoolmenu;
	private	ImageView schoolhome_img;
	/**
	 * Preference file name; it must match the name used by the other screens that read the audio
	 * flag.
	 */
	public static final String PREFS_NAME = "MyPreferences";
	ToggleButton sOnOff;
	SharedPreferences preferences;
	@Override
	protected void onStart() {
		super.onStart();
		// Any exception from the analytics call is printed and swallowed, so the screen still
		// appears.
		try {
			FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		try {
			FlurryAgent.onEndSession(this);			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title-removal request must come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.atschool_mainmenu);
        	schoolmenu = (ImageView) findViewById(R.id.schoolLearnImage);
        	schoolhome_img = (ImageView) findViewById(R.id.atschoolhome);
        	  sOnOff=(ToggleButton)findViewById(R.id.Soundonoff);
        	  // The button's checked state and background follow the stored setting here.
        	  setToggleButton();
        	
        	schoolmenu.setOnClickListener(this);
        	schoolhome_img.setOnClickListener(this);
        	 sOnOff.setOnClickListener(this);
        }
	public void onClick(View v) {
			switch(v.getId())
			{
			   // A ToggleButton flips its checked state before the click listener runs, so
			   // isChecked here is the new state, which is saved and mirrored in the icon.
			   case R.id.Soundonoff:
			   {
				   if(sOnOff.isChecked())
			     {
			      savePreferences(true);
			      sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audioon));
			     }
			    else
			    {
			     savePreferences(false);
			     sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audiooff));
			    }
			   break;
			  }
				case R.id.schoolLearnImage:
					try {
						// GeneralWords receives resource ids, not content: the string-array id
						// under wordArray and the drawable id under bg_image.
						Intent iSchools = new Intent(this ,GeneralWords.class);
						iSchools.putExtra("wordArray", R.array.atschool);
						iSchools.putExtra("bg_image", R.drawable.atschool_border);
						startActivity(iSchools);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case R.id.atschoolhome:
					try {
						finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				} 
	}
	private void setToggleButton() {
  
  SharedPreferences mPreference = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
  // A missing key reads as true, so audio starts on when nothing has been stored yet.
  Boolean audio_of_off_state =  mPreference.getBoolean("audio_of_off_state", true);
  sOnOff.setChecked(audio_of_off_state);
  if(audio_of_off_state)
  
  sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audioon));
 else
  sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audiooff));
  
 }
 private void savePreferences(boolean state)
 {
  preferences=getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
  Editor editor = preferences.edit();
  editor.putBoolean("audio_of_off_state", state);
  // commit writes synchronously before returning; its boolean result is ignored.
  editor.commit();
 }

}
