/*
 * Shows one profile's saved trophy totals on a screen with a scores panel and a trophies panel,
 * switched by two buttons. onCreate reads the level and profile number from the launching intent,
 * builds the preferences file name from the profile, then calls getDetailsFromTroFile once per
 * trophy class and writes each total into its text view. The file name and preferences handle are
 * static fields, so getDetailsFromTroFile relies on onCreate having set filename first.
 */
package com.talnoza.kidapps13in1.MathWhiz;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

public class MathWhizCardScoAndTro extends Activity implements
		View.OnClickListener {
	
	 LinearLayout layScore, layTrophies;
	 ImageView backToMain,scoresBtn, trophiesBtn;
	 TextView txtBrnz,txtSlvr,txtGld,txtPltnm;
	 public static int userLevelPositionSco;
	 public static String filename;
	 public static SharedPreferences scoreandtroDetails;
	public static int totalBrnz,totalSlvr,totalGld,totalPltnm;
	public static int fromWhichUserProfile;
	
	
	/**
	 * An analytics session runs from onStart to onStop; any exception is only printed, so an
	 * analytics failure never stops the screen from opening or closing.
	 */
	@Override
	  protected void onStart() {
	    super.onStart();
	    try
	    {
	    	FlurryAgent.onStartSession(this,getString(R.string.flurry_api_key));
	    }
	    catch(Exception er){
	    er.printStackTrace();	
	    	}
	  }
	 
	  @Override
	  protected void onStop() {
	    super.onStop();
	    try
	    {
	    FlurryAgent.onEndSession(this);
	    }
	    catch(Exception er){
	    er.printStackTrace();	
	    	}
	  }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mathwhiz_scoandtro);
		// The launching intent must carry extras; getInt returns 0 for a key that is missing.
		Bundle levelExtras = getIntent().getExtras();
		userLevelPositionSco = levelExtras.getInt("whichLevel");
		fromWhichUserProfile = levelExtras.getInt("fromWhichUserProfile");
		// Profile 3, for example, reads the file "TroDetails3", so each profile keeps its own
		// totals.
		filename="TroDetails"+ MathWhizCardScoAndTro.fromWhichUserProfile;
		txtBrnz=(TextView)findViewById(R.id.brnzTotal);
		txtSlvr=(TextView)findViewById(R.id.slvrTotal);
		txtGld=(TextView)findViewById(R.id.goldTotal);
		txtPltnm=(TextView)findViewById(R.id.pltnTotal);

		totalBrnz=getDetailsFromTroFile(1);
		totalSlvr=getDetailsFromTroFile(2);
		totalGld=getDetailsFromTroFile(3);
		totalPltnm=getDetailsFromTroFile(4);
		
		// 1000 is the default when no trophies have been stored yet
		if(totalBrnz==1000){txtBrnz.setText("0");}
		else{txtBrnz.setText(""+totalBrnz);}
		
		if(totalSlvr==1000){txtSlvr.setText("0");}
		else{txtSlvr.setText(""+totalSlvr);}
		
		if(totalGld==1000){txtGld.setText("0");}	
		else{txtGld.setText(""+totalGld);}
		
		if(totalPltnm==1000){txtPltnm.setText("0");}
		else{txtPltnm.setText(""+totalPltnm);}
		
		
		
		
		scoresBtn=(ImageView)findViewById(R.id.btnScores);	
		trophiesBtn=(ImageView)findViewById(R.id.btnTrophies);
		backToMain=(ImageView)findViewById(R.id.btnBackFromScoAndTro);
		backToMain.setOnClickListener(this);
		layScore=(LinearLayout)findViewById(R.id.scorLay);
		layTrophies=(LinearLayout)findViewById(R.id.tropLay);
		trophiesBtn.setOnClickListener(this);
		scoresBtn.setOnClickListener(this);
		// The screen opens on the scores panel, with the trophies panel hidden.
		layTrophies.setVisibility(View.GONE);
	}
	
	/**
	 * Maps class 1 to 4 onto the bronze, silver, gold and platinum keys and reopens the
	 * preferences file in each case. Any other class, or an exception while reading, leaves the
	 * result at 0.
	 */
	private int getDetailsFromTroFile(int whichClass){
		int totalTro = 0;
		switch(whichClass){

		case 1:
		try{
			scoreandtroDetails = getSharedPreferences(MathWhizCardScoAndTro.filename, Context.MODE_PRIVATE );		
			totalTro = scoreandtroDetails.getInt("totalBrnz",1000);
		}
		catch(Exception e){
		}
		break;
		case 2:
		try{
			scoreandtroDetails = getSharedPreferences(MathWhizCardScoAndTro.filename, Context.MODE_PRIVATE );		
			totalTro = scoreandtroDetails.getInt("totalSlrv",1000);
		}
		catch(Exception e){
		}
		break;
		case 3:
		try{
			scoreandtroDetails = getSharedPreferences(MathWhizCardScoAndTro.filename, Context.MODE_PRIVATE );		
			totalTro = scoreandtroDetails.getInt("totalGld",1000);
		}
		catch(Exception e){
		}
		break;
		case 4:
		try{
			scoreandtroDetails = getSharedPreferences(MathWhizCardScoAndTro.filename, Context.MODE_PRIVATE );	
			totalTro = scoreandtroDetails.getInt("totalPltnm",1000);
		}
		catch(Exception e){
		}
		break;
		}	
		return totalTro;
		}

	@Override
	public void onClick(View v) {
		 // The two panel buttons keep exactly one panel visible at a time, and the back button
		 // closes the screen.
		 switch(v.getId())
		 {
		case R.id.btnScores:
			layScore.setVisibility(View.VISIBLE);
			layTrophies.setVisibility(View.GONE);
			break;
			
		case R.id.btnTrophies:
			layTrophies.setVisibility(View.VISIBLE);
			layScore.setVisibility(View.GONE);
			break;
			
		case R.id.btnBackFromScoAndTro:
			finish();
			break;	
		 }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

	// Only the first press of back closes the screen; repeated key events and other keys go to the
	// default handling.
	if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
		finish();
	return true;
	}
	return super.onKeyDown(keyCode, event);
	}
	}
