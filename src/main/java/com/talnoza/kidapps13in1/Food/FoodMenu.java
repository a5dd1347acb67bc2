/*
 * Full-screen menu for the food section. Three images each open the shared word viewer with a
 * different string array (fruits, yummy foods, vegetables) and the same food border, a home image
 * closes the screen, and a toggle stores the audio on/off flag. onCreate binds the views, attaches
 * the listeners and then restores the toggle, and onClick routes each tap by view id. The flag is
 * kept under audio_of_off_state in the MyPreferences file, the same file and key SchoolMenu uses,
 * so both screens show one shared setting. Analytics sessions open in onStart and close in onStop,
 * and any failure is printed.
 */
package com.talnoza.kidapps13in1.Food;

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

public class FoodMenu extends Activity implements OnClickListener{
	private ImageView fruits_img;
	private ImageView foodhome_img;
	private ImageView yummyfood_img;
	private ImageView vegetables_img;
	/**
	 * This must equal the file name in SchoolMenu for the shared flag to stay in step.
	 */
	public static final String PREFS_NAME = "MyPreferences";
	/**
	 * Reassigned on every save; only savePreferences uses it.
	 */
	SharedPreferences preferences;
	ToggleButton sOnOff;
	@Override
	protected void onStart() {
		super.onStart();
		// Exceptions from the analytics call are printed and swallowed, so a failure does not stop
		// the screen from showing.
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
        // This must precede setContentView, because requesting a window feature afterwards throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.food_mainmenu);
        	yummyfood_img = (ImageView) findViewById(R.id.yammyfood);
        	vegetables_img = (ImageView) findViewById(R.id.vegetable);
        	fruits_img = (ImageView) findViewById(R.id.fruits);
        	foodhome_img = (ImageView) findViewById(R.id.foodhome);
        	sOnOff=(ToggleButton)findViewById(R.id.Soundonoff);
        	yummyfood_img.setOnClickListener(this);
        	vegetables_img.setOnClickListener(this);
        	fruits_img.setOnClickListener(this);
        	foodhome_img.setOnClickListener(this);
        	sOnOff.setOnClickListener(this);
        	// Runs after the listeners are attached. It sets the checked state and the background image to match
        	// the stored setting.
        	setToggleButton();
        }
	public void onClick(View v) {
			switch(v.getId())
			{
			 case R.id.Soundonoff:
			  {
			   // The toggle has already changed state when this listener runs, so the stored value
			   // and the icon follow the new checked state.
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
				case R.id.fruits:
				try {
					// Only resource ids travel in the intent: the string array under wordArray and
					// the border drawable under bg_image.
					Intent iFruits = new Intent(this ,GeneralWords.class);
					iFruits.putExtra("wordArray", R.array.fruits);
					iFruits.putExtra("bg_image", R.drawable.foodwords_border);
					startActivity(iFruits);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.yammyfood:
				try {
					Intent iYammy = new Intent(this ,GeneralWords.class);
					iYammy.putExtra("wordArray", R.array.yammyfoods);
					iYammy.putExtra("bg_image", R.drawable.foodwords_border);
					startActivity(iYammy);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.vegetable:
				try {
					Intent iVeg = new Intent(this ,GeneralWords.class);
					iVeg.putExtra("wordArray", R.array.vegetables);
					iVeg.putExtra("bg_image", R.drawable.foodwords_border);
					startActivity(iVeg);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.foodhome:
				try {
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
	}
	private void setToggleButton() {
  
  SharedPreferences mPreference = getSharedPreferences(PREFS_NAME,MODE_PRIVATE);
  // An absent key reads as true, so audio counts as on until it is turned off.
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
  // commit writes synchronously; the returned success flag is not checked.
  editor.commit();
 }
}
