/*
 * Shows a full-screen menu of household rooms. Tapping a room opens GeneralWords with that room's
 * word array resource and the house border drawable, and the home image closes the activity. An
 * audio toggle shares the "MyPreferences" file and the "audio_of_off_state" key with the other
 * menus. setToggleButton restores the toggle from that key in onCreate, and savePreferences stores
 * each change. A Flurry analytics session is opened in onStart and closed in onStop.
 */
package com.talnoza.kidapps13in1.TheHouse;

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

public class HouseMenu extends Activity implements OnClickListener {
	/**
	 * Each image is a tap target routed to this activity's onClick by its view id.
	 */
	private ImageView bedroom_img,bathroom_img,kitchen_img,livingroom_img,
	garage_img,househome_img;
	SharedPreferences preferences;
	ToggleButton sOnOff;
	public static final String PREFS_NAME = "MyPreferences";
	@Override
	protected void onStart() {
		super.onStart();
		try {
			// Any exception is printed and ignored, so the activity still starts if analytics
			// fails.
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
		// Has to precede setContentView, or Android throws; the flags then make the window
		// fullscreen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.thehouse_mainmenu);
		bedroom_img=(ImageView)findViewById(R.id.bedroom);
		bathroom_img=(ImageView)findViewById(R.id.bathroom);
		kitchen_img=(ImageView)findViewById(R.id.kitchen);
		livingroom_img=(ImageView)findViewById(R.id.livingroom);
		garage_img=(ImageView)findViewById(R.id.garage);
		househome_img=(ImageView)findViewById(R.id.househome);
		sOnOff = (ToggleButton) findViewById(R.id.Soundonoff);
		bedroom_img.setOnClickListener(this);
		bathroom_img.setOnClickListener(this);
		kitchen_img.setOnClickListener(this);
		livingroom_img.setOnClickListener(this);
		garage_img.setOnClickListener(this);
		househome_img.setOnClickListener(this);
		sOnOff.setOnClickListener(this);
		// Placed after the lookups so sOnOff exists, and applies the saved audio state before the
		// first tap.
		setToggleButton();
	}
	
	/**
	 * Only the ids listed here react; any other view id leaves the switch without action.
	 */
	public void onClick(View v) {
		switch(v.getId())
		{

		case R.id.garage:
			try {
				Intent igarage=new Intent(HouseMenu.this,GeneralWords.class);
				// Passes a string-array resource id and a drawable id as int extras; every room
				// uses the same border and differs only in its array.
				igarage.putExtra("wordArray", R.array.garage);
				igarage.putExtra("bg_image", R.drawable.aroundthehouse_border);
				startActivity(igarage);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.livingroom:
			try {
				Intent ilive=new Intent(HouseMenu.this,GeneralWords.class);
				ilive.putExtra("wordArray", R.array.livingroom);
				ilive.putExtra("bg_image", R.drawable.aroundthehouse_border);
				startActivity(ilive);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		case R.id.kitchen:
			try {
				Intent ikitchen=new Intent(HouseMenu.this,GeneralWords.class);
				ikitchen.putExtra("wordArray", R.array.kitchen);
				ikitchen.putExtra("bg_image", R.drawable.aroundthehouse_border);
				startActivity(ikitchen);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.bathroom:
			try {
				Intent ibath=new Intent(HouseMenu.this,GeneralWords.class);
				ibath.putExtra("wordArray", R.array.bathroom);
				ibath.putExtra("bg_image", R.drawable.aroundthehouse_border);
				startActivity(ibath);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.bedroom:
			try {
				Intent ibed=new Intent(HouseMenu.this,GeneralWords.class);
				ibed.putExtra("wordArray", R.array.bedroom);
				ibed.putExtra("bg_image", R.drawable.aroundthehouse_border);
				startActivity(ibed);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.househome:
			try {
				// Ends this menu so that the screen beneath it on the back stack is shown again.
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.Soundonoff:
			// The ToggleButton flips itself before the listener runs, so a tap while on reads
			// false here, stores false and shows audiooff.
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
		// Reads true when the key has never been written.
		boolean checkBoxStatus = prefs
				.getBoolean("audio_of_off_state", true);
		// Sets the checked state and the background from the stored flag.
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
		// Opens the same file and key that setToggleButton reads, so the value written here is
		// what any of the three menus shows when it next restores its toggle.
		preferences = HouseMenu.this.getSharedPreferences(
				PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences
				.edit();
		editor.putBoolean("audio_of_off_state",
				OnOffStatus);
		// The write is synchronous, and the success flag that commit() returns is not checked.
		editor.commit();
	}
}
