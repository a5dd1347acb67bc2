/*
 * Runs the full-screen menu of the math game. It takes the level and profile numbers from its
 * intent, wires every menu image and a sound toggle to one click handler, and starts the chosen
 * activity with those two numbers forwarded. The sound setting is kept in private
 * SharedPreferences under audio_of_off_state and defaults to on. It is mirrored in the public
 * static checkSoundOnOff and in the toggle's background image. setToggleButton restores it when
 * the screen is built, and savePreferences writes it on each toggle.
 */
package com.talnoza.kidapps13in1.MathWhiz;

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

public class MathWhizMenu extends Activity implements View.OnClickListener
{
	
	private ImageView Addition_btn, subtraction_btn, multiplication_btn, division_btn, random_btn, score_btn,  back_btn, setting_btn, showInstruction, home_btn;
	ToggleButton sOnOff;
	/**
	 * Public so other classes can read the sound state; it is rewritten from preferences each time
	 * onCreate builds the screen and on every toggle click.
	 */
	public static boolean checkSoundOnOff=true;
	public final static String PREFS_NAME = "MyPreferences";
	SharedPreferences preferences;
	/**
	 * Copied from this screen's extras and forwarded, under the same key names, to every activity
	 * this menu opens except MainMenu.
	 */
	public static int userLevelPosition;
	public static int fromWhichUserProfile;
	
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		try
		{
			FlurryAgent.onStartSession(this, this.getString(R.string.flurry_api_key));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
		try
		{
			FlurryAgent.onEndSession(this);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, where the framework throws
		// otherwise; getAllDetails then relies on the layout being set for its findViewById calls.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mathwhiz_menu);
		// The intent must carry extras because getExtras returns null when it has none; absent
		// keys read as 0.
		Bundle getIntFromUserLevels = getIntent().getExtras();
		userLevelPosition = getIntFromUserLevels.getInt("whichLevel");
		fromWhichUserProfile = getIntFromUserLevels.getInt("fromWhichUserProfile");
		getAllDetails();
	}

	private void getAllDetails() 
	{
		home_btn=(ImageView)findViewById(R.id.mathwhizhome);
		home_btn.setOnClickListener(this);
		Addition_btn=(ImageView)findViewById(R.id.add_btn);
		Addition_btn.setOnClickListener(this);
		subtraction_btn=(ImageView)findViewById(R.id.sub_btn);
		subtraction_btn.setOnClickListener(this);
		multiplication_btn=(ImageView)findViewById(R.id.mul_btn);
		multiplication_btn.setOnClickListener(this);
		division_btn=(ImageView)findViewById(R.id.div_btn);
		division_btn.setOnClickListener(this);
		random_btn=(ImageView)findViewById(R.id.ran_btn);
		random_btn.setOnClickListener(this);
		score_btn=(ImageView)findViewById(R.id.sco_btn);
		score_btn.setOnClickListener(this);
		back_btn=(ImageView)findViewById(R.id.back_btn);
		back_btn.setOnClickListener(this);
		random_btn.setOnClickListener(this);
		setting_btn=(ImageView)findViewById(R.id.setting_btn);
		setting_btn.setOnClickListener(this);
		showInstruction=(ImageView)findViewById(R.id.infoInMenu);
		showInstruction.setOnClickListener(this);
		sOnOff=(ToggleButton)findViewById(R.id.Soundonoff);
		sOnOff.setOnClickListener(this);
		// Runs last because it needs sOnOff assigned above.
		setToggleButton();
	}
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
		case R.id.Soundonoff:
				// The toggle has already flipped its checked state when the click handler runs, so
				// isChecked is the new setting, which is then saved, drawn and mirrored in
				// checkSoundOnOff.
				if(sOnOff.isChecked())
				{
					savePreferences(true);
					sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audioon));
					checkSoundOnOff=true;
				}
				else
				{
					savePreferences(false);
					sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audiooff));
					checkSoundOnOff=false;
				}
			break;
		case R.id.add_btn:
				try
				{
					Bundle user1 = new Bundle();
					user1.putInt("whichLevel", userLevelPosition);
					user1.putInt("fromWhichUserProfile", fromWhichUserProfile);
					Intent iadd = new Intent(MathWhizMenu.this,MathWhizCard.class);
					// Operation codes are 1 add, 2 subtract, 3 multiply, 4 divide, 5 mixed and 6
					// scores; the first five are the same numbers MathWhizGaveOver uses as
					// whichClass cases.
					iadd.putExtra("operation", 1);
					iadd.putExtras(user1);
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
					Bundle user2 = new Bundle();
					user2.putInt("whichLevel", userLevelPosition);
					user2.putInt("fromWhichUserProfile", fromWhichUserProfile);
					Intent isub = new Intent(MathWhizMenu.this,MathWhizCardSub.class);
					isub.putExtra("operation", 2);
					isub.putExtras(user2);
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
					Bundle user7 = new Bundle();
					user7.putInt("whichLevel", userLevelPosition);
					user7.putInt("fromWhichUserProfile", fromWhichUserProfile);
					Intent isco = new Intent(MathWhizMenu.this,MathWhizCardScoAndTro.class);
					isco.putExtra("operation", 6);
					isco.putExtras(user7);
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
					Bundle user5 = new Bundle();
					user5.putInt("whichLevel", userLevelPosition);
					user5.putInt("fromWhichUserProfile", fromWhichUserProfile);
					Intent iran = new Intent(MathWhizMenu.this,MathWhizCardRand.class);
					iran.putExtra("operation", 5);
					iran.putExtras(user5);
					startActivity(iran);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			break;
		case R.id.div_btn:
				try
				{
					Bundle user4 = new Bundle();
					user4.putInt("whichLevel", userLevelPosition);
					user4.putInt("fromWhichUserProfile", fromWhichUserProfile);
					Intent idiv = new Intent(MathWhizMenu.this,MathWhizCardDiv.class);
					idiv.putExtra("operation", 4);
					idiv.putExtras(user4);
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
					Bundle user3 = new Bundle();
					user3.putInt("whichLevel", userLevelPosition);
					user3.putInt("fromWhichUserProfile", fromWhichUserProfile);
					Intent imult = new Intent(MathWhizMenu.this,MathWhizCardMult.class);
					imult.putExtra("operation", 3);
					imult.putExtras(user3);
					startActivity(imult);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			break;
		case R.id.mathwhizhome:
		try
		{
			// MainMenu is started with no extras, and this menu is not finished.
			Intent iMainMenu = new Intent(MathWhizMenu.this,MainMenu.class);
			startActivity(iMainMenu);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
			break;
		case R.id.back_btn:
				try
				{
					// Closes only this menu; what shows next is the activity beneath it in the
					// task.
					finish();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			break;
		case R.id.infoInMenu:
		{
				try
				{
					// The info screen receives level and profile but no operation code.
					Bundle name8 = new Bundle();
					name8.putInt("whichLevel", userLevelPosition);
					name8.putInt("fromWhichUserProfile", fromWhichUserProfile);
					Intent iinfo = new Intent(MathWhizMenu.this, MathWhizInfo.class);
					iinfo.putExtras(name8);
					startActivity(iinfo);
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
		}
		break;
		default:
			break;
		}
	}
	private void setToggleButton()
	{
		boolean stateValue;
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// With nothing saved yet the default true is returned, so sound starts on.
		stateValue= settings.getBoolean("audio_of_off_state", true);
		sOnOff.setChecked(stateValue);
		if(stateValue)
		{
			sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audioon));
			checkSoundOnOff=true;
		}
		else
		{
			sOnOff.setBackgroundDrawable(getResources().getDrawable(R.drawable.audiooff));
			checkSoundOnOff=false;
		}
	}
	private void savePreferences(boolean state)
	{
		preferences=getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		// commit writes synchronously on the calling thread, and its boolean result is ignored
		// here.
		SharedPreferences.Editor editor=preferences.edit();
		//Storing Data using Key Value Pair
		editor.putBoolean("audio_of_off_state", state);
		//Save the Data
		editor.commit();
	}
}
