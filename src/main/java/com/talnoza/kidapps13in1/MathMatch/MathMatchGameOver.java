/*
 * Shows the results of a finished Math Match round by reading the mistake count, time text and
 * score from the starting intent's extras and writing them into the layout's text views. An
 * analytics session is open while the screen is visible, and the back image starts the Math Match
 * menu.
 */
package com.talnoza.kidapps13in1.MathMatch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

/**
 * @description this game over screen shows all the statistics of the game which were just played 
 * number of mistakes
 * time took to finish the game 
 * 
 */
public class MathMatchGameOver extends Activity{
	@Override
	protected void onStart() {
		super.onStart();
		try{
			// The session opens here and closes in onStop, so it covers only the time the screen
			// is visible; any failure is printed and swallowed so the screen still starts.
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mathmatch_gameover);
		
		
		TextView  mistake= (TextView)findViewById(R.id.mistakes);
		TextView  timespent= (TextView)findViewById(R.id.yourtime);
		TextView  score= (TextView)findViewById(R.id.score);

		TextView  bestscore= (TextView)findViewById(R.id.bestscore);
		
		
		// The starter must attach extras, with "mistake" and "score" as ints and "time" as a
		// String; a missing int key reads as 0, and a missing time reads as null and shows as
		// "null" after concatenation.
		mistake.setText("You made "+getIntent().getExtras().getInt("mistake")+" mistakes");
		timespent.setText("Your Time : "+getIntent().getExtras().getString("time"));
		score.setText("You scored : "+getIntent().getExtras().getInt("score"));
		int highestscore=100;
		bestscore.setText("Best Score : "+highestscore);

		
		ImageView gameover_back= (ImageView)findViewById(R.id.goback);
		gameover_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new menu activity is started and this screen is not finished, so it stays on
				// the back stack beneath the menu.
				Intent backtomenu= new Intent(MathMatchGameOver.this,MathMatchMenu.class);
				startActivity(backtomenu);
			}
		});
		
		
	}

}
