/*
 * Shows one sight word and its example sentence at a time for the level and group given in the
 * launching intent, with next and previous arrows that wrap around the list. The current position,
 * set, is restored from the "MyPreferences" shared preferences in onCreate under a key built from
 * level and group, and written back in onStop, so reopening the same group resumes where the child
 * left off. Every move refreshes the word, the sentence and the position label, then underlines
 * the word inside the sentence.
 */
package com.talnoza.kidapps13in1.SightWords;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

import java.util.Scanner;

public class WordDisplay extends Activity{
	
	private TextView textword, textsentence;
	private TextView tIndex;
	/**
	 * Zero-based index of the shown word, kept between 0 and the word list length minus 1 by the
	 * wrap-around in the arrow handlers.
	 */
	private int set;
	private int level, group;
	ImageView back, btnNext,btnPre ;
	SharedPreferences preferences;
	public static final String PREFS_NAME= "MyPreferences";
	private WordDisplay mContext = this;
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
		
		// Saving in onStop keeps the position whenever the screen is left, including through the
		// back image.
		savePreferences(level, group, set);
		try{
			FlurryAgent.onEndSession(this);
		  }catch(Exception e){
			   e.printStackTrace();
		   }
		
	}
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.wordset);
		// Must come before set_Word_Display_Event, which builds its Words from level and group and
		// shows the word at set; this call fills in all three.
		loadPreferences();

		set_Word_Display_Event();
		
		// Runs after set_Word_Display_Event, so the finish listener attached here is the one the
		// back image keeps.
		backToGroup();
	    getLevelAndGroup();   
    
	}

	private void backToGroup() {
		back = (ImageView)findViewById(R.id.backFromWord);
		back.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				WordDisplay.this.finish();
			}
		});
	}
	   
    protected void loadPreferences(){	
	    preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	    getLevelAndGroup();
	    // Example key: level 2 and group 3 give "Level_2Group_3". When no value has been saved,
	    // the position starts at 0.
	    set = preferences.getInt("Level_" + level + "Group_"+ group, 0);
	    
    }
      
    protected void savePreferences(int level, int group,int set){
	    preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
     // Create an editor to store preference values
	   SharedPreferences.Editor editor = preferences.edit();
	
	   editor.putInt("Level_" + level + "Group_"+ group, set);
	   editor.commit();
    }
       
    private void set_Word_Display_Event() {
		
		final Words wordSample = new Words(level, group);
		
		textword = (TextView)findViewById(R.id.txtWord); 
		textword.setText(wordSample.getWord(set));
	
		textsentence = (TextView)findViewById(R.id.txtSen);
		textsentence.setText(wordSample.getSentence(set));
				
		tIndex = (TextView)findViewById(R.id.txtIndex); 
		tIndex.setText((set+1) + " of 25");
		underlineHandlingEvent();
		
		btnNext = (ImageView)findViewById(R.id.right); 
		btnNext.setOnClickListener(new View.OnClickListener(){
			
			public void onClick(View v) {
				// Wraps forward: with 25 words, moving on from set 24 gives 25, which resets to 0.
				set ++;	
				if(set == wordSample.getLength()){set = 0;}
				
				textword.setText(wordSample.getWord(set));
				textsentence.setText(wordSample.getSentence(set));
				// The label is one-based, so set 0 shows "1 of 25".
				tIndex.setText((set+1) + " of 25");
				underlineHandlingEvent();	
			}
		});
		
		btnPre = (ImageView)findViewById(R.id.left); 
		btnPre.setOnClickListener(new View.OnClickListener(){
             
			public void onClick(View v) {
				set --;
				// Wraps backward: moving back from 0 gives -1, which becomes the last index.
				if(set<0 ){set = wordSample.getLength()-1;}
				
				textword.setText(wordSample.getWord(set));
				textsentence.setText(wordSample.getSentence(set));
				tIndex.setText((set+1) + " of 25");
				underlineHandlingEvent();
				
			}
		});
	 
	  try{
		back = (ImageView)findViewById(R.id.backFromWord);
		back.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				startActivity(new Intent(WordDisplay.this, Groups.class));
			}
			
		});
	  }catch(NullPointerException x){
		  
		  Log.d("BAKBAK", "This is back button click");
	  }
	  
	}
	   	
	public void getLevelAndGroup(){
		level = this.getIntent().getExtras().getInt("level");
		group = this.getIntent().getExtras().getInt("group");
	}
  
    /**
     * Builds a fresh Words from the intent's level and group and fetches the current word and
     * sentence again, then underlines the word in the sentence view.
     */
    public void underlineHandlingEvent(){
    	
    	
    	level = this.getIntent().getExtras().getInt("level");
    	group = this.getIntent().getExtras().getInt("group");
    	Words wordSample = new Words(level, group);
		 
		wordSample.getData(set);
		String temp_word = wordSample.getWord(set);
		String temp_sent = wordSample.getSentence(set);

		Scanner scanner = new Scanner(temp_sent);
		scanner.findInLine(temp_word);
		
		boolean found = temp_sent.contains(temp_word);
		// Uses the first case-sensitive occurrence. For the word "the" in "See the dog", the span
		// runs from 4 to 7, with the end exclusive.
		int starting_position = temp_sent.indexOf(temp_word);
		int length_of_word = temp_word.length();
		int ending_position = starting_position + length_of_word;
				
		if(found){
			SpannableString contentUnderline = new SpannableString(temp_sent);
			contentUnderline.setSpan(new UnderlineSpan(), starting_position, ending_position, 0);
			textsentence.setText(contentUnderline);
		}else{
			// When the sentence lacks the word, the text the caller already set stays without an
			// underline, and a toast names both strings.
			Toast.makeText(mContext, temp_word + " Not Found in " + temp_sent, 50).show();
		}	
		
	}
    @Override
	public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
	}
	
}
