/*
 * Lets a child trace one number at a time: a TextView shows one entry of the numbers string array
 * in a tracing font above a FrameLayout that holds a Drawing view. count indexes that array. The
 * previous and next buttons move count with wrap-around, and the erase button leaves it unchanged.
 * Each of these three buttons replaces the Drawing with a new instance. The home button finishes
 * the activity, and analytics sessions open in onStart and close in onStop.
 */
package com.talnoza.kidapps13in1.ABC;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.R;

public class LearnNumberTracing extends Activity implements android.view.View.OnClickListener {
	ImageView home,prev,next,erase;
	Resources res;
	TextView numbers;
	String[] num;
	/**
	 * Index into num of the number on screen, kept within 0..num.length-1 by onClick.
	 */
	int count=0;
	Drawing draw;
	FrameLayout main;
	@Override
    protected void onStart()
    {
        super.onStart();        
        try{
        	// The session opens here and closes in onStop; any exception is only printed.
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
        setContentView(R.layout.learnnumbertracing);
                
        home=(ImageView) findViewById(R.id.NTracinghome);
    	home.setOnClickListener(this);
    	
    	prev=(ImageView) findViewById(R.id.numberTracePrev);
    	prev.setOnClickListener(this);
    	
    	erase=(ImageView) findViewById(R.id.numberTraceErase);
    	erase.setOnClickListener(this);
    	
    	next=(ImageView) findViewById(R.id.numberTraceNext);
    	next.setOnClickListener(this);
    	
    	
    	final Typeface face = Typeface.createFromAsset(getAssets(), "fonts/penmp.ttf");
    	
    	numbers=(TextView) findViewById(R.id.numberTraceText);
    	
    	res=getResources();
        
        // The numbers array is read once here for the first entry; onClick reads it again on each
        // step.
        num=res.getStringArray(R.array.numbers);
    	numbers.setText(num[0]);
    	numbers.setTypeface(face);
    	
    	main = (FrameLayout) findViewById(R.id.numberTraceLinearView);
        
        // Created with the application context and stacked over the number text in the frame.
        draw = new Drawing(getApplicationContext());
        main.addView(draw);
    }

	@Override
	public void onClick(View v) {
		 
		// All four buttons share this handler and are told apart by view ID.
		switch(v.getId())
		{
		
			case R.id.numberTracePrev:
				try{
					
							count=count-1;
							
							if(count<0){
								// Going back from the first entry wraps to the last: with 10
								// entries, count goes from 0 to -1 and then to 9.
								count=num.length-1;
									
							}
						
						// In this branch the Drawing is replaced before the text is updated, and
						// both steps are inside the try.
						main.removeView(draw);
						draw=null;
				        draw = new Drawing(getApplicationContext());
				        main.addView(draw);
				        
				        numbers=(TextView) findViewById(R.id.numberTraceText);
				    	
				    	res=getResources();
				        
				        num=res.getStringArray(R.array.numbers);
				        numbers.setText(num[count]);
				
				        }
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
				break;
			case R.id.NTracinghome:
				finish();
				break;
			case R.id.numberTraceErase:
				// Erase has no try block and does not change count or the text; only the Drawing
				// is replaced.
				numbers=(TextView) findViewById(R.id.numberTraceText);
		    	
		    	res=getResources();
		        
		        num=res.getStringArray(R.array.numbers);
				main.removeView(draw);
				draw=null;
		        draw = new Drawing(getApplicationContext());
		        main.addView(draw);
				
				break;
			case R.id.numberTraceNext:
				try{
					
						count=count+1;
						
						if(count>=num.length){
							// Going forward from the last index wraps to 0, for example from 9 to
							// 0 when there are 10 entries.
							count=0;
								
						}
						
					// The null check only guards the Drawing swap; the text update below it runs
					// either way.
					if(main != null)
					{
						
						main.removeView(draw);
						draw=null;
				        draw = new Drawing(getApplicationContext());
				        main.addView(draw);
					}	
						numbers=(TextView) findViewById(R.id.numberTraceText);
				    	
				    	res=getResources();
				        
				        num=res.getStringArray(R.array.numbers);
				        numbers.setText(num[count]);

				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
	  			
				
			break;
		}
		
		
		
	}
}
