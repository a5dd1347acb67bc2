/*
 * Edit screen for one of five user profiles, chosen by the starting intent's int "whichProfile" (1
 * to 5). Profile n uses the preference file "proName"+n, with the name under "sharedData"+n and
 * the level under "level"+n. onCreate opens all five files into static fields, builds the level
 * spinner, and fills in the name and level when a name is stored. Save writes the typed name and
 * the spinner position into the chosen file and returns to MathWhizProfiles with CLEAR_TOP. Cancel
 * returns the same way without writing, Reset clears only the name field, and Home just finishes.
 */
package com.talnoza.kidapps13in1.MathWhiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

import java.io.FileOutputStream;

public class MathWhiz extends Activity implements View.OnClickListener{
	private ImageView save_btn,home_btn,reset_btn,cancel_btn;
	EditText profileName;
	FileOutputStream fos;
	public static Spinner spinner;
	String userName;
	/**
	 * fromWhicProfile is set from the intent in getAllDetails and read by the save branch; levposN
	 * holds the spinner position last saved for profile N.
	 */
	public static int levpos1,levpos2,levpos3,levpos4,levpos5,fromWhicProfile;
	public static String myString;
	public static SharedPreferences profileDetails1,profileDetails2,profileDetails3,profileDetails4,profileDetails5;
	/**
	 * Profile n's file name must stay "proName"+n, because the level lookup in getAllDetails
	 * rebuilds the name by concatenation rather than using these fields.
	 */
	public static String filename1="proName1";
	public static String filename2="proName2";
	public static String filename3="proName3";
	public static String filename4="proName4";
	public static String filename5="proName5";
	/**
	 * Holds the stored name for the current profile, or "blank" when none has been saved.
	 */
	public static String settingUserName=null;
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
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mathwhiz);
        
		// These are opened before getAllDetails and before any click. The save branch writes
		// through profileDetailsN and needs them set.
		profileDetails1 = getSharedPreferences(filename1,MODE_PRIVATE);
		profileDetails2 = getSharedPreferences(filename2,MODE_PRIVATE);
		profileDetails3 = getSharedPreferences(filename3,MODE_PRIVATE);
		profileDetails4 = getSharedPreferences(filename4,MODE_PRIVATE);
		profileDetails5 = getSharedPreferences(filename5,MODE_PRIVATE);
		getAllDetails();
	}
	
	private void getAllDetails(){
		
		home_btn = (ImageView) findViewById(R.id.mathwhizhome);
		home_btn.setOnClickListener(this);

		reset_btn = (ImageView) findViewById(R.id.reset);
		reset_btn.setOnClickListener(this);
		
		save_btn = (ImageView) findViewById(R.id.save);
		save_btn.setOnClickListener(this);
		
		cancel_btn = (ImageView) findViewById(R.id.cancel);
		cancel_btn.setOnClickListener(this);
		
		profileName = (EditText) findViewById(R.id.et_name);
		
		// A saved level is this array's 0-based index, so the order of these labels fixes what
		// each stored int means.
		String lev[] = {"1 (Age 1 to 5)","2 (Age 5 to 10)","3 (Age 10 to 15)","4 (Age 15 to 20)","5 (Age 20 to 25)"};
	
		Spinner spinner = (Spinner) findViewById(R.id.levelSpn);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,lev);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setBackgroundResource(android.R.drawable.btn_dropdown);
		// Expected to be 1 to 5; this value picks the preference file, keys and save branch used
		// everywhere else in the class.
		fromWhicProfile = getIntent().getExtras().getInt("whichProfile");
		
		settingUserName = getUserNameFromPrefrence(fromWhicProfile);
		
		// "blank" is the fallback returned when no name is stored, so a new profile leaves the
		// field empty.
		if(!settingUserName.equals("blank"))
			profileName.setText(settingUserName);
		// The stored level is a spinner index, and 0 (the first label) is the default. For
		// example, a profile saved with "3 (Age 10 to 15)" stores 2, and reloading selects index
		// 2.
		if(!settingUserName.equals("blank"))
			spinner.setSelection(getSharedPreferences("proName"+fromWhicProfile,MODE_PRIVATE).getInt("level"+fromWhicProfile, 0));
	}

	/**
	 * @param profileNumber -which profile
	 * @return -the username associated with the profile
	 */
	private String getUserNameFromPrefrence(int profileNumber) {
		// Stays null for a profile number outside 1 to 5, because no case matches.
		String dataReturn=null;
		switch (profileNumber){
		case 1:
			// Each case re-fetches its file into the matching static field and reads that
			// profile's own key, using "blank" as the fallback.
			profileDetails1= getSharedPreferences(filename1,MODE_PRIVATE);
			dataReturn = profileDetails1.getString("sharedData1","blank");	
			break;
		case 2:
			profileDetails2= getSharedPreferences(filename2,MODE_PRIVATE);
			dataReturn = profileDetails2.getString("sharedData2","blank");	
			break;
		case 3:
			profileDetails3= getSharedPreferences(filename3,MODE_PRIVATE);
			dataReturn = profileDetails3.getString("sharedData3","blank");	
			break;
		case 4:
			profileDetails4= getSharedPreferences(filename4,MODE_PRIVATE);
			dataReturn = profileDetails4.getString("sharedData4","blank");	
			break;
		case 5:
			profileDetails5= getSharedPreferences(filename5,MODE_PRIVATE);
			dataReturn = profileDetails5.getString("sharedData5","blank");	
			break;
		default:
			break;
		}
		return dataReturn;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mathwhizhome :
			try
			{
			// Closes this screen and returns to whatever started it, without saving.
			finish();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
		case R.id.reset:
			try
			{
				// Only the text is cleared; the spinner and the stored data are unchanged until
				// Save.
				profileName.setText("");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
		case R.id.save:
			
			switch(fromWhicProfile){
			case 1:
				// The name is saved exactly as typed, including an empty string. After Reset then
				// Save, "" is stored rather than "blank", and the field reloads empty.
				userName = profileName.getText().toString();
				// The spinner is looked up again by id, and its position (0 to 4) is saved as the
				// level.
				Spinner spinner1 = (Spinner)findViewById(R.id.levelSpn);
				levpos1=spinner1.getSelectedItemPosition();				
				SharedPreferences.Editor myEditor1 = profileDetails1.edit();
				myEditor1.putString("sharedData1", userName);
				myEditor1.putInt("level1", levpos1);
				// commit writes before MathWhizProfiles is started below, so that screen reads the
				// new values.
				myEditor1.commit();
				break;
				
			case 2:
				// Cases 2 to 5 repeat case 1, using the suffix that matches the profile number for
				// the file, keys and levpos field.
				userName = profileName.getText().toString();
				Spinner spinner2 = (Spinner)findViewById(R.id.levelSpn);
				levpos2=spinner2.getSelectedItemPosition();				
				SharedPreferences.Editor myEditor2 = profileDetails2.edit();
				myEditor2.putString("sharedData2", userName);
				myEditor2.putInt("level2", levpos2);
				myEditor2.commit();
				break;
				
			case 3:
				userName = profileName.getText().toString();
				Spinner spinner3 = (Spinner)findViewById(R.id.levelSpn);
				levpos3=spinner3.getSelectedItemPosition();				
				SharedPreferences.Editor myEditor3 = profileDetails3.edit();
				myEditor3.putString("sharedData3", userName);
				myEditor3.putInt("level3", levpos3);
				myEditor3.commit();
				break;
				
			case 4:
				userName = profileName.getText().toString();
				Spinner spinner4 = (Spinner)findViewById(R.id.levelSpn);
				levpos4=spinner4.getSelectedItemPosition();				
				SharedPreferences.Editor myEditor4 = profileDetails4.edit();
				myEditor4.putString("sharedData4", userName);
				myEditor4.putInt("level4", levpos4);
				myEditor4.commit();
				break;
				
			case 5:
				userName = profileName.getText().toString();
				Spinner spinner5 = (Spinner)findViewById(R.id.levelSpn);
				levpos5=spinner5.getSelectedItemPosition();				
				SharedPreferences.Editor myEditor5 = profileDetails5.edit();
				myEditor5.putString("sharedData5", userName);
				myEditor5.putInt("level5", levpos5);
				myEditor5.commit();
				break;
				
			// Any other profile number saves nothing but still goes back to the profiles screen.
			default:
				break;
			}
			
			Intent intent = new Intent(this,MathWhizProfiles.class);
			// CLEAR_TOP removes the activities above an existing MathWhizProfiles, this one
			// included, so repeated edits do not stack up copies.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
			
			
			
		case R.id.cancel:
			try
			{
				// Cancel goes back the same way as Save but writes nothing, so unsaved edits are
				// dropped.
				Intent cpIntent = new Intent(this,MathWhizProfiles.class);
				cpIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(cpIntent);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			break;
		}
	}
}
