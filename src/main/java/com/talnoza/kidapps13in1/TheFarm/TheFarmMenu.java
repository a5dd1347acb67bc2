/*
 * Shows a full-screen farm menu with two topics, each opening GeneralWords with its own word array
 * resource and the farm border drawable. A home image closes the activity. An audio toggle keeps
 * its flag in "MyPreferences": setToggleButton reads the flag after the views are found, and each
 * toggle click writes the new value through savePreferences. A Flurry session runs from onStart to
 * onStop.
 */
package com.talnoza.kidapps13in1.TheFarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class TheFarmMenu extends Activity implements OnClickListener {

	private ImageView farm_animal_img,farm_item_img,farmhome_img;
	ToggleButton sOnOff;
	SharedPreferences preferences;
	public static final String PREFS_NAME = "MyPreferences";
	@Override
	protected void onStart() {
		super.onStart();
		try {
			// Exceptions are printed and swallowed so analytics problems cannot crash the menu;
			// onStop ends the same session.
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
		// Must come before setContentView, which adds the content; requesting it afterwards makes
		// Android throw.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.thefarm_mainmenu);
		farm_animal_img=(ImageView)findViewById(R.id.farmAnimalImage);
		farm_item_img=(ImageView)findViewById(R.id.farmItemImage);
		farmhome_img=(ImageView)findViewById(R.id.farmhome);
		sOnOff = (ToggleButton) findViewById(R.id.Soundonoff);
		farm_animal_img.setOnClickListener(this);
		farm_item_img.setOnClickListener(this);
		farmhome_img.setOnClickListener(this);
		sOnOff.setOnClickListener(this);
		// Called last so that sOnOff is non-null when its state and background are restored.
		setToggleButton();
	}
	
	public void onClick(View v) {
		switch(v.getId())
		{
		
		case R.id.farmhome:
			try {
				// Closes this menu and reveals the activity below it on the back stack.
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.farmAnimalImage:
			try {
				Intent iFarmAnimal=new Intent(TheFarmMenu.this,GeneralWords.class);
				// GeneralWords gets the array resource id under wordArray and the border drawable
				// id under bg_image, both as ints.
				iFarmAnimal.putExtra("wordArray", R.array.farmanimal);
				iFarmAnimal.putExtra("bg_image", R.drawable.aroundthefarm_border);
				startActivity(iFarmAnimal);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.farmItemImage:
			try {
				Intent iItemFarm=new Intent(TheFarmMenu.this,GeneralWords.class);
				iItemFarm.putExtra("wordArray", R.array.farmitem);
				iItemFarm.putExtra("bg_image", R.drawable.aroundthefarm_border);
				startActivity(iItemFarm);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.Soundonoff:
			// The button has already toggled when this listener runs, so isChecked() is the state
			// the user just chose.
			if (sOnOff.isChecked()) {
				savePreferences(true);
				sOnOff
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.audioon));
			} else {
				savePreferences(false);
				sOnOff
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.audiooff));
			}
			break;
		}
	}
	
	private void setToggleButton() {
		SharedPreferences prefs = getSharedPreferences(
				PREFS_NAME, MODE_PRIVATE);
		// Defaults to true when nothing has been saved yet, so sound starts out shown as on.
		boolean checkBoxStatus = prefs
				.getBoolean("audio_of_off_state", true);
		sOnOff.setChecked(checkBoxStatus);
		if (checkBoxStatus) {
			sOnOff.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.audioon));
		} else {
			sOnOff.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.audiooff));
		}
	}

	private void savePreferences(boolean OnOffStatus) {
		preferences = TheFarmMenu.this.getSharedPreferences(
				PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences
				.edit();
		editor.putBoolean("audio_of_off_state",
				OnOffStatus);
		// commit() blocks until the write finishes; its return value is discarded.
		editor.commit();
	}
}
