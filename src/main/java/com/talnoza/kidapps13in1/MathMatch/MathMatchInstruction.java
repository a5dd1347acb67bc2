/*
 * Shows the math match rules in two text views and closes on its home button, going back to
 * whatever screen opened it.
 */
package com.talnoza.kidapps13in1.MathMatch;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

/**
 * @description the instruction screen of the math match game, opened from MathMatchMenu
 * shows the rules of the game; the home button closes it
 * 
 */
public class MathMatchInstruction extends Activity{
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.math_match_instruction);
		
		
		TextView  title= (TextView)findViewById(R.id.textView5);
		TextView  rules= (TextView)findViewById(R.id.textView6);
		
		title.setText(getString(R.string.instr1));
		// The four rule strings instr2 to instr5 are joined with line breaks, so each rule sits on
		// its own line in a single text view.
		rules.setText(getString(R.string.instr2)+"\n"+getString(R.string.instr3)+"\n"+getString(R.string.instr4)+"\n"+getString(R.string.instr5));

		
		ImageView instr_home= (ImageView)findViewById(R.id.instr_home);
		instr_home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		
	}

}
