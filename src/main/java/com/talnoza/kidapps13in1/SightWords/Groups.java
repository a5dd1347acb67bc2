/*
 * Lets the child pick one of four word groups within the sight-word level chosen on the previous
 * screen. The level arrives as the "level" extra and is kept in a field from onCreate. It is
 * forwarded unchanged, together with the chosen zero-based group index, when WordDisplay is
 * started, and the back image simply finishes this screen. Flurry sessions bracket the visible
 * period in onStart and onStop.
 */
package com.talnoza.kidapps13in1.SightWords;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

public class Groups extends Activity implements View.OnClickListener {
	/**
	 * Zero-based level index taken from the launching intent; onCreate reads it through
	 * getExtras(), so the intent has to carry extras.
	 */
	private int level;
	ImageView groupOne ;
	ImageView groupTwo  ;
	ImageView groupThree  ;
	ImageView groupFour  ;
	ImageView back ;
	@Override
	protected void onStart() {
		super.onStart();
		
		try{
		FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		try{ 
		FlurryAgent.onEndSession(this);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
	        setContentView(R.layout.group_interface);
	        
	        
		    level = getIntent().getExtras().getInt("level");

	        
	        groupOne = (ImageView)findViewById(R.id.group1);
	        groupTwo = (ImageView)findViewById(R.id.group2);
	        groupThree = (ImageView)findViewById(R.id.group3);
	        groupFour = (ImageView)findViewById(R.id.group4);
	        back = (ImageView)findViewById(R.id.backToLevel);

	        groupOne.setOnClickListener(this);
	        groupTwo.setOnClickListener(this);
	        groupThree.setOnClickListener(this);
	        groupFour.setOnClickListener(this);
	        back.setOnClickListener(this);
	        
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId() ){
		// Group images map to zero-based indices, from group1 sending 0 up to group4 sending 3.
		// For example, tapping group3 at level 2 starts WordDisplay with group 2 and level 2,
		// which WordDisplay uses to build its word list and its saved-position key.
		case R.id.group1:
            Log.d("Group", "Group Button Log Error");
    		Intent ig1 = new Intent(this, WordDisplay.class);
    		ig1.putExtra("group", new Integer(0));
    		ig1.putExtra("level", level);
            startActivity(ig1);
            break;
		case R.id.group2:
			Intent ig2 = new Intent(this, WordDisplay.class);
			ig2.putExtra("group", new Integer(1));
			ig2.putExtra("level", level);
            startActivity(ig2);
            break;
		case R.id.group3:
			Intent ig3 = new Intent(this, WordDisplay.class);
			ig3.putExtra("group", new Integer(2));
			ig3.putExtra("level", level);
            startActivity(ig3);
            break;
		case R.id.group4:
			Intent ig4 = new Intent(this, WordDisplay.class);
			ig4.putExtra("group", new Integer(3));
			ig4.putExtra("level", level);
            startActivity(ig4);
            break;
		case R.id.backToLevel:
			// Ends this screen, so the activity below it on the back stack shows again.
			finish();
            break;
		}
	
	}
	
	public void onConfigurationChanged(Configuration newConfig) {
		// Only hands the change to the default handling; nothing here reacts to it.
		super.onConfigurationChanged(newConfig);
	}
	
    
}
