/*
 * Lets a child trace one letter at a time: the capital and small forms appear in a tracing font
 * above a FrameLayout that holds a Drawing view. count is the shared index into the capital and
 * small letter arrays. The previous and next buttons move count with wrap-around, and the erase
 * button keeps it. Each of these three buttons removes the Drawing and adds a fresh instance. Home
 * finishes the activity, and analytics sessions open in onStart and close in onStop.
 */
package com.talnoza.kidapps13in1.ABC;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

public class LearnLetterTracing extends Activity implements android.view.View.OnClickListener {
    /** Called when the activity is first created. */
    
    Drawing draw;
    ImageView home,prev,next, erase;
    String bigLetter[];
    String smallLetter[];
    TextView capital, lower;
    FrameLayout main;
    /**
     * Index of the letter on screen; the click handler keeps it within 0..bigLetter.length-1.
     */
    int count=0;
    @Override
    protected void onStart()
    {
        super.onStart();        
        try{
        	FlurryAgent.onStartSession(this, this.getString(R.string.flurry_api_key));
        }catch (Exception e) { 
			e.printStackTrace();
		}
          
    }

   @Override
    protected void onStop()
   {
       super.onStop();
       try{
    	  	FlurryAgent.onEndSession(this);        	
		}catch (Exception e) { 
			e.printStackTrace();
           	}
   }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Configuration conf = getResources().getConfiguration();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        // The mask isolates the screen size class from the other screenLayout bits.
        int screen_size = conf.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        
        // Only normal-size screens at low or high density get the _hpdi layout; medium density or
        // any other size class gets the default layout.
        if( (metrics.densityDpi == DisplayMetrics.DENSITY_LOW || metrics.densityDpi == DisplayMetrics.DENSITY_HIGH) && screen_size == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
        	setContentView(R.layout.learnalettertracing_hpdi);
        } else {
        	setContentView(R.layout.learnalettertracing);
        }
        
        home = (ImageView) findViewById(R.id.LTracinghome);
        home.setOnClickListener(this);
        
        prev=(ImageView) findViewById(R.id.letterTracePrev);
    	prev.setOnClickListener(this);
    	
    	next=(ImageView) findViewById(R.id.letterTraceNext);
    	next.setOnClickListener(this);
    	
    	erase=(ImageView) findViewById(R.id.letterTraceErase);
    	erase.setOnClickListener(this);
    	bigLetter= getResources().getStringArray(R.array.alphabetCapital);
    	capital=(TextView) findViewById(R.id.capitalLetterTraceText);
    	smallLetter=getResources().getStringArray(R.array.alphabetSmall);
    	// A separate tracing font is applied to both letter views.
    	final Typeface face = Typeface.createFromAsset(getAssets(), "fonts/penmp.ttf");
    	lower=(TextView) findViewById(R.id.smallLetterTraceText);
    	capital.setTypeface(face);
    	capital.setText(bigLetter[0]);
    	lower.setTypeface(face);
    	lower.setText(smallLetter[0]);
    	
    	main = (FrameLayout) findViewById(R.id.letterTraceLinearView);
        // The Drawing is created with the application context and added on top of the letter text
        // in the frame.
        draw = new Drawing(getApplicationContext());
        main.addView(draw);
    }

	

	@Override
	public void onClick(View v) {
		
		// All four buttons share this handler and are told apart by view ID.
		switch (v.getId()) {
		case R.id.LTracinghome:
			finish();
			break;
		case R.id.letterTracePrev:
			try {
				
				count = count - 1;
				
				if (count < 0) {
					// Going back from the first letter wraps to the last: with 26 entries, count
					// goes from 0 to -1 and then to 25.
					count = bigLetter.length - 1;
				}
				capital.setText(bigLetter[count]);
				// smallLetter must be at least as long as bigLetter; otherwise this throws, and
				// the exception is only printed.
				lower.setText(smallLetter[count]);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The Drawing swap sits outside the try, so the trace area resets even if the text
			// update throws.
			main.removeView(draw);
			draw = null;
	        draw = new Drawing(getApplicationContext());
	        main.addView(draw);
			break;
		case R.id.letterTraceNext:
			try {
				
				count = count + 1;
				
				// Going forward from the last index wraps to 0, for example from 25 to 0 when
				// there are 26 entries.
				if (count >= bigLetter.length) {
					count = 0;
				}
				// The arrays and views are looked up again on every step, which gives the same
				// values that onCreate stored.
				bigLetter= getResources().getStringArray(R.array.alphabetCapital);
		    	capital=(TextView) findViewById(R.id.capitalLetterTraceText);
		    	smallLetter=getResources().getStringArray(R.array.alphabetSmall);
		    	lower=(TextView) findViewById(R.id.smallLetterTraceText);
		    	capital.setText(bigLetter[count]);
				lower.setText(smallLetter[count]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			main.removeView(draw);
			draw = null;
	        draw = new Drawing(getApplicationContext());
	        main.addView(draw);
			break;
		case R.id.letterTraceErase:
			try {
				// Erase leaves count unchanged, so the same letter is shown again over a new
				// Drawing.
				capital.setText(bigLetter[count]);
				lower.setText(smallLetter[count]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			main.removeView(draw);
			draw = null;
	        draw = new Drawing(getApplicationContext());
	        main.addView(draw);
			break;
		}
	}

}
