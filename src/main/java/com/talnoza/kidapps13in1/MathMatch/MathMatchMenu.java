/*
 * Entry menu for the Math Match game, where one onClick routes every view by its id. Each
 * operation image starts MathMatchCard with an int "operation" extra (1 add, 2 subtract, 3
 * multiply, 4 divide, 5 random), and the other images open scores, instructions or the app's main
 * menu. A toggle button holds the sound setting: onCreate restores it through setToggleButton, and
 * each toggle click writes it through savePreferences. Both paths use the PREFS_NAME file and the
 * "audio_of_off_state" key, so they must stay in step.
 */
package com.talnoza.kidapps13in1.MathMatch;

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
import com.talnoza.kidapps13in1.MainMenu;
import com.talnoza.kidapps13in1.R;

/**
 * @description the menu class for the math match game
 * consists of button for each option of the game such as addition, subtraction, multiplication, 
 * division, random and then a score button onClick of each button will open a new activity card 
 * with the specified operation. This class also has an instruction button for the user to see the 
 * instructions to play the game and a sound button to turn the sound of game on or off accordingly.   
 *
 */

public class MathMatchMenu extends Activity implements View.OnClickListener {
	
	/**
	 * All of these share this activity as their click listener and are told apart in onClick only
	 * by view id.
	 */
	private ImageView subtraction_btn, Addition_btn, multiplication_btn, division_btn, random_btn, score_btn,home_btn,instruction;
	ToggleButton sOnOff;
	/**
	 * Preference file name used by both the read in setToggleButton and the write in
	 * savePreferences.
	 */
	public static final String PREFS_NAME = "MyPreferences";
	/**
	 * Assigned only in savePreferences, and left null until the first toggle click.
	 */
	SharedPreferences preferences;
@Override
	protected void onStart() {
		super.onStart();
		try{
			FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		try{
			FlurryAgent.onEndSession(this);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The window feature must be requested before setContentView, or Android throws; the
		// fullscreen flag hides the status bar.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mathmatch_mainmenu);
		
		home_btn=(ImageView) findViewById(R.id.mathmatchhome);
		home_btn.setOnClickListener(this);
		
		Addition_btn = (ImageView)findViewById(R.id.add_btn);
		Addition_btn.setOnClickListener(this);
		
		subtraction_btn = (ImageView)findViewById(R.id.sub_btn);
		subtraction_btn.setOnClickListener(this);
		
		multiplication_btn = (ImageView)findViewById(R.id.mul_btn);
		multiplication_btn.setOnClickListener(this);
		
		division_btn = (ImageView)findViewById(R.id.div_btn);
		division_btn.setOnClickListener(this);
		
		random_btn = (ImageView)findViewById(R.id.ran_btn);
		random_btn.setOnClickListener(this);
		
		score_btn = (ImageView)findViewById(R.id.sco_btn);
		score_btn.setOnClickListener(this);
		
		instruction = (ImageView)findViewById(R.id.instr_mathmatch);
		instruction.setOnClickListener(this);
		
		sOnOff = (ToggleButton)findViewById(R.id.Soundonoff);
		sOnOff.setOnClickListener(this);
		// Called after the listener is attached; setChecked does not fire an OnClickListener, so
		// restoring the saved state does not write it back.
		setToggleButton();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.Soundonoff:
	
			// When a ToggleButton is clicked, its checked state has already flipped before onClick
			// runs, so isChecked gives the new setting to save.
			if(sOnOff.isChecked())
			{	
				savePreferences(true);
				// The background image is swapped by hand to match the state, the same way
				// setToggleButton does at start.
				sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audioon));

			}
			else
			{	
				savePreferences(false);
				sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audiooff));
			}
			
			break;
		case R.id.mathmatchhome:
			try
			{
			Intent iMainMenu = new Intent(this,MainMenu.class);
			startActivity(iMainMenu);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
		
		case R.id.add_btn:
			try
			{
			Intent iadd = new Intent(this,MathMatchCard.class);
			// The operation code tells the card screen which arithmetic to quiz; 1 means addition
			// here.
			iadd.putExtra("operation", 1);
			startActivity(iadd);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
		
		case R.id.sub_btn:
			try
			{
			Intent isub = new Intent(this,MathMatchCard.class);
			isub.putExtra("operation", 2);
			startActivity(isub);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
		
		case R.id.sco_btn:
			try
			{
			Intent isco = new Intent(this,MathMatchScores.class);
			startActivity(isco);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
		case R.id.ran_btn:
			try
			{
			Intent irand = new Intent(this,MathMatchCard.class);
			// Code 5 means random rather than a fixed operation.
			irand.putExtra("operation", 5);
			startActivity(irand);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
			
		case R.id.div_btn:
			try
			{
			Intent idiv = new Intent(this,MathMatchCard.class);
			// Codes are not in button order: division is 4 and multiplication (below) is 3.
			idiv.putExtra("operation", 4);
			startActivity(idiv);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
			
		case R.id.mul_btn:
			try
			{
			Intent imul = new Intent(this,MathMatchCard.class);
			imul.putExtra("operation", 3);
			startActivity(imul);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
		case R.id.instr_mathmatch:
			try
			{
			Intent iinstr = new Intent(this,MathMatchInstruction.class);
			startActivity(iinstr);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
		
		
		}
	}
	
	private void setToggleButton(){
		SharedPreferences toggleState = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// When nothing has been saved yet, the default true means sound starts on with the "on"
		// image.
		boolean audio_onof_state = toggleState.getBoolean("audio_of_off_state", true);
		sOnOff.setChecked(audio_onof_state);
		if(audio_onof_state)
		{
			sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audioon));
		}
		else
		{
			sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audiooff));
		}
	}
	
	private void savePreferences(boolean booleanVal){

		preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("audio_of_off_state", booleanVal);
		// commit writes synchronously and returns whether it succeeded; that result is ignored.
		editor.commit();
	}

}
