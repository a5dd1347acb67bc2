/*
 * Presents the six sight-word levels, plus an instructions entry and a home button. onCreate sets
 * up a full-screen layout and hands off to handler_Event_Level, which looks up the eight images
 * and gives them all one shared listener that tells them apart by view id. Each level image starts
 * Groups with a zero-based "level" extra, the instruction image starts Instruction, and the home
 * image finishes this screen. Analytics sessions are opened in onStart and closed in onStop.
 */
package com.talnoza.kidapps13in1.SightWords;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

public class SightWordsMenu extends Activity {
	
	ImageView levelOne, levelTwo ,levelThree , levelFour, levelFive, levelSix ;
	ImageView instruction,home_img;
	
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
	
	public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Requested before setContentView, as Android requires for window features.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	        WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.level_interface);
			// Must follow setContentView, because findViewById searches the content view set
			// there.
			handler_Event_Level();
			
	}
	
    private void handler_Event_Level(){
	      
	    levelOne = (ImageView)findViewById(R.id.level1);
	    levelTwo = (ImageView)findViewById(R.id.level2);  
	    levelThree = (ImageView)findViewById(R.id.level3);
	    levelFour = (ImageView)findViewById(R.id.level4);  
	    levelFive = (ImageView)findViewById(R.id.level5); 
	    levelSix = (ImageView)findViewById(R.id.level6);
	    instruction = (ImageView)findViewById(R.id.instruction);
	    home_img = (ImageView)findViewById(R.id.gohome);
	    
	    
	    // listener is a field initializer, so it was created when the activity object was
	    // constructed, before onCreate reached this point.
	    levelOne.setOnClickListener(listener);
	    levelTwo.setOnClickListener(listener);
	    levelThree.setOnClickListener(listener);
	    levelFour.setOnClickListener(listener);
	    levelFive.setOnClickListener(listener);
	    levelSix.setOnClickListener(listener);
	    instruction.setOnClickListener(listener);
	    home_img.setOnClickListener(listener);
	}
	    
	    
	    
	    /**
	     * One listener serves all eight images and picks the action by comparing the clicked
	     * view's id.
	     */
	    View.OnClickListener listener = new View.OnClickListener(){
	    	@Override
	    	public void onClick(View v) {
	          
	    			
	            if(v.getId() == R.id.level1){
	            	// Level images map to indices 0 through 5 in order, so level4 sends 3; Groups
	            	// passes that value on unchanged to WordDisplay.
	            	Intent il1 = new Intent(SightWordsMenu.this, Groups.class);
	            	il1.putExtra("level", new Integer(0));
	                startActivity(il1);
                 
	            }
	            else if(v.getId() == R.id.level2){
	            	Intent il2 = new Intent(SightWordsMenu.this, Groups.class);
	            	il2.putExtra("level", new Integer(1));
	                startActivity(il2);
	            }   
	            
	            else if(v.getId() == R.id.level3){
	            	Intent il3 = new Intent(SightWordsMenu.this, Groups.class);
	            	il3.putExtra("level", new Integer(2));
	                startActivity(il3);
	            }  
	            
	            else if(v.getId() == R.id.level4){
	            	Intent il4 = new Intent(SightWordsMenu.this, Groups.class);
	            	il4.putExtra("level", new Integer(3));
	                startActivity(il4);
	            }   
	            
	            else if(v.getId() == R.id.level5){
	            	Intent il5 = new Intent(SightWordsMenu.this, Groups.class);
	            	il5.putExtra("level", new Integer(4));
	                startActivity(il5);
	            }  
	            
	            else if(v.getId() == R.id.level6){
	            	Intent il6 = new Intent(SightWordsMenu.this, Groups.class);
	            	il6.putExtra("level", new Integer(5));
	                startActivity(il6);
	            }  
	            
	            else if(v.getId() == R.id.instruction){
	            	// Opens the instructions screen without any extras.
	            	Intent itIntruction = new Intent(SightWordsMenu.this, Instruction.class);
	            	startActivity(itIntruction);
	            }  
	            else if(v.getId() == R.id.gohome){
	            	finish();
	            }  
	            		
	    	}
	    	
	    };
	    
}
