/*
 * Shows a full-screen, portrait, swipeable gallery of number items, each pairing a digit string
 * with a picture, and plays the matching sound when the gallery reports an item. The digit array
 * and the picture-name array are read in onCreate and indexed in parallel by position. The adapter
 * builds or recycles a GalleryViewItem for each position, and the event listener and the startup
 * playback use the same position to index the picture names. A picture name selects both a
 * drawable and a raw sound by its lowercase resource name. At most one MediaPlayer is held at a
 * time; it is released before each new sound and on destroy.
 */
package com.talnoza.kidapps13in1.ABC;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.FlingGallery;
import com.talnoza.kidapps13in1.R;

public class LearnCount extends Activity {
	private String[] pictures;
	private String[] digit;
	ImageView home;
	Resources res;
	MediaPlayer mediaPlayer;
	int count=0;//counter for the speaker array 
	private FlingGallery mGallery;
	/**
	 * Name of the private preferences file that isAudioEnabled reads the audio on/off flag from.
	 */
	public static final String PREFS_NAME="MyPreferences";
	
    @Override
    protected void onStart()
    {
        super.onStart();        
        // The analytics session opens here and closes in onEndSession in onStop; any exception is
        // only printed, so analytics trouble never stops the screen from starting.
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

   @Override
    protected void onDestroy()
   {
       super.onDestroy();
       // Frees the last player created by playSound; the field stays null if no sound was ever
       // played.
       if (mediaPlayer != null) mediaPlayer.release();
   }


	public boolean onTouchEvent (MotionEvent event) {
		// Every touch on the activity goes to the gallery, which decides the return value;
		// mGallery must already be set by onCreate.
		return mGallery.onGalleryTouchEvent(event);
	}
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        // Full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // Portrait mode
        setContentView(R.layout.main);
        
        // The font is loaded once and captured by the adapter, which applies it to every item.
        final Typeface face = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
        //set the digits
        digit=this.getResources().getStringArray(R.array.numbers);
        //get the picture sounds for the digits
        pictures = this.getResources().getStringArray(R.array.numberStr);
                //reference to the main layout
        final LinearLayout CountView=(LinearLayout) findViewById(R.id.MainLinear);
        
         // wraps gallery in FlingGallery
        mGallery = new FlingGallery(this);
        
        // plays the sound of the item reported by the gallery
        mGallery.addMyEventListener(new FlingGallery.MyEventListener() { 
        	public void myEventOccurred ( FlingGallery.MyEvent evt) { 
        		if (isAudioEnabled()) {
        			// evt.position indexes pictures, so pictures needs an entry for every gallery
        			// position; the preference is read again on each event, so changing the audio
        			// setting takes effect on the next item.
        			playSound(pictures[evt.position]);
        		}
        	}
        });
        
        // instantiates custom adapter with images
    	mGallery.setAdapter(new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, digit) {
    		// The adapter's item count comes from digit, so position runs from 0 to digit.length-1
    		// and pictures must be at least as long.
    		public View getView(final int position, View convertView, ViewGroup parent) {
        		
        		// A recycled GalleryViewItem is refilled instead of inflating a new layout; any
        		// other view type falls through to building a new item.
        		if (convertView != null && convertView instanceof GalleryViewItem) {
        			// passes up recycled view, reduces impact on performance --
        			GalleryViewItem galleryView = (GalleryViewItem) convertView;        			
        			try{
        				// A failed lookup or decode is swallowed, leaving the recycled item's
        				// previous picture on screen.
        				galleryView.image.setImageBitmap(getImageBitmap(pictures[position]));
        			}
        			catch(Exception e){}
        			galleryView.numText.setTypeface(face);
        			galleryView.numText.setText(digit[position]);
        			return galleryView;
        		}
        		// sends back custom item with a picture and text
        		else {
        			// LearnCount.this is passed as the context so that the item's home button can
        			// cast getContext() to an Activity.
        			GalleryViewItem galleryViewItem = new GalleryViewItem(LearnCount.this,position);
        			try{
        				galleryViewItem.image.setImageBitmap(getImageBitmap(pictures[position]));
        			} catch(Exception e){}
        			
        			galleryViewItem.numText.setText(digit[position]);
        			galleryViewItem.numText.setTypeface(face);
        			return galleryViewItem;
        		}
    		}
        });
    	mGallery.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT));
    	CountView.addView(mGallery, LayoutParams.FILL_PARENT);
    	
    	// Plays the first entry once at startup, under the same audio setting as later items.
    	if (isAudioEnabled()) { playSound(pictures[0]); }
    }
    
    private boolean isAudioEnabled() {
    	SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The value defaults to true when the key has never been stored, so audio is on until
        // something writes false.
        return settings.getBoolean("audio_of_off_state", true);
    }
    
    // row view class
    public class GalleryViewItem extends TableLayout {
    	
    	private TextView numText;
    	private ImageView image;
    	private ImageView home;
            // constructor
    	public GalleryViewItem (Context context, final int position) {
    		super(context);
    			// instantiates outer layout, inflates content
			View v = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.learncount, null);
                    // sets fields
    		numText = ((TextView)v.findViewById(R.id.CountText));
			// Both views come from the inflated learncount layout, so that layout must contain
			// CountText, CountImage and Counthome.
			image = (ImageView) v.findViewById(R.id.CountImage);
			
			// sets home button on click, close the activity into the main activity
			home = (ImageView)v.findViewById(R.id.Counthome);
			
			// getContext() is the LearnCount that created this item, so tapping home closes the
			// counting screen.
			home.setOnClickListener(new OnClickListener() {
				
				public void onClick(View v) {
					((Activity)getContext()).finish ();
				}
			});
			
                    // adds layout
			v.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.FILL_PARENT));
	    		addView(v, LayoutParams.FILL_PARENT);
    	}
    }
    
    // gets Bitmap based on the drawable resource name
    private Bitmap getImageBitmap(String name) {
    	// The lowercased name is the drawable's resource name: for example, "Apple" looks up the
    	// drawable "apple" in the package named by R.string.package_name.
    	String word = name.toLowerCase();
    	int resID= getResources().getIdentifier(word, "drawable", this.getString(R.string.package_name)); 
                return BitmapFactory.decodeResource(this.getResources(), resID);
    }
 
    
  //method for playing the sound of the corresponding picture, looked up in raw resources by the picture's name
    private void playSound(String name) {
        if(count==10) count=9;
        if(count<0) count=0;        
    	
    	String word = name.toLowerCase();

    	try {
    		Uri uri = Uri.parse("android.resource://" + LearnCount.this.getString(R.string.package_name) + "/raw/" + word);
			// The previous player is released before a new one is created, which cuts off a sound
			// still playing and keeps a single player alive.
			if (mediaPlayer != null) mediaPlayer.release();
			mediaPlayer = MediaPlayer.create(this, uri);
			mediaPlayer.start();
			
		} catch (Exception e) {
			e.printStackTrace();			
		}
    }
 
 }
