/*
 * Shows a full-screen menu of outdoor scenes. Tapping a scene opens GeneralWords with that scene's
 * word array resource and a shared border drawable as extras, and tapping the home image closes
 * this activity. A toggle stores an audio on/off flag under the key "audio_of_off_state" in the
 * "MyPreferences" file: setToggleButton reads the flag while the screen is built, and
 * savePreferences writes it on each toggle click. onStart and onStop open and close a Flurry
 * analytics session around the time the activity is visible.
 */
package com.talnoza.kidapps13in1.TheBeach;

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

public class BeachMenu extends Activity implements OnClickListener {

	private ImageView beach_img,forest_img,garden_img,mountain_img,park_img,
	sky_img,beachhome_img;
	ToggleButton sOnOff;
	SharedPreferences preferences;
	/**
	 * The farm and house menus use the same file name and the same key, so all three toggles
	 * reflect one stored value.
	 */
	public static final String PREFS_NAME = "MyPreferences";
	
	@Override
	protected void onStart() {
		super.onStart();
		try {
			// Paired with onEndSession in onStop; any exception is printed and swallowed, so an
			// analytics failure cannot stop the activity from starting.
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
		// The no-title feature must be requested before setContentView or Android throws; the
		// fullscreen flags hide the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.thebeach_mainmenu);
		beach_img=(ImageView)findViewById(R.id.beach);
		forest_img=(ImageView)findViewById(R.id.forest);
		garden_img=(ImageView)findViewById(R.id.garden);
		mountain_img=(ImageView)findViewById(R.id.mountain);
		park_img=(ImageView)findViewById(R.id.park);
		sky_img=(ImageView)findViewById(R.id.sky);
		beachhome_img=(ImageView)findViewById(R.id.outdoorhome);
		sOnOff = (ToggleButton) findViewById(R.id.Soundonoff);
		beach_img.setOnClickListener(this);
		forest_img.setOnClickListener(this);
		garden_img.setOnClickListener(this);
		mountain_img.setOnClickListener(this);
		park_img.setOnClickListener(this);
		sky_img.setOnClickListener(this);
		beachhome_img.setOnClickListener(this);
		sOnOff.setOnClickListener(this);
		// Runs after findViewById so sOnOff is already assigned, and restores the toggle before
		// the user can tap it.
		setToggleButton();
	}
	
	/**
	 * Dispatches on the tapped view's id; an id with no case falls through the switch and nothing
	 * happens.
	 */
	public void onClick(View v) {
		switch(v.getId())
		{

		case R.id.sky:
			try {
				Intent isky=new Intent(BeachMenu.this,GeneralWords.class);
				// wordArray carries a string-array resource id and bg_image a drawable id, both as
				// int extras; every scene passes the same border and differs only in its array.
				isky.putExtra("wordArray", R.array.sky);
				isky.putExtra("bg_image", R.drawable.thingsoutdoors_border);
				startActivity(isky);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.mountain:
			try {
				Intent imoun=new Intent(BeachMenu.this,GeneralWords.class);
				imoun.putExtra("wordArray", R.array.mountain);
				imoun.putExtra("bg_image", R.drawable.thingsoutdoors_border);
				startActivity(imoun);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.garden:
			try {
				Intent igarden=new Intent(BeachMenu.this,GeneralWords.class);
				igarden.putExtra("wordArray", R.array.garden);
				igarden.putExtra("bg_image", R.drawable.thingsoutdoors_border);
				startActivity(igarden);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.forest:
			try {
				Intent iforest=new Intent(BeachMenu.this,GeneralWords.class);
				iforest.putExtra("wordArray", R.array.forest);
				iforest.putExtra("bg_image", R.drawable.thingsoutdoors_border);
				startActivity(iforest);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.park:
			try {
				Intent ipark=new Intent(BeachMenu.this,GeneralWords.class);
				ipark.putExtra("wordArray", R.array.park);
				ipark.putExtra("bg_image", R.drawable.thingsoutdoors_border);
				startActivity(ipark);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.beach:
			try {
				Intent ibeach=new Intent(BeachMenu.this,GeneralWords.class);
				ibeach.putExtra("wordArray", R.array.beach);
				ibeach.putExtra("bg_image", R.drawable.thingsoutdoors_border);
				startActivity(ibeach);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.outdoorhome:
			try {
				// finish() removes this menu, so the activity beneath it on the back stack is
				// shown again.
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.Soundonoff:
			// A ToggleButton flips its checked state before the click listener runs, so
			// isChecked() already gives the new state; tapping while on yields false, which stores
			// false and shows audiooff.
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
		// A missing key defaults to true, so on a first run the toggle shows audio as on.
		boolean checkBoxStatus = prefs
				.getBoolean("audio_of_off_state", true);
		// The widget's checked state and its background are both set from the stored value.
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
		preferences = BeachMenu.this.getSharedPreferences(
				PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences
				.edit();
		editor.putBoolean("audio_of_off_state",
				OnOffStatus);
		// commit() writes synchronously on the UI thread, and its boolean success result is not
		// checked.
		editor.commit();
	}
}
