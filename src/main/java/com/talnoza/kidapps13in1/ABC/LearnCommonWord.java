/*
 * Shows a shuffled list of common words as a swipeable gallery, one page per word with a picture
 * and the word text. The word's sound plays when the gallery raises its event for a position, and
 * once for the first page on start. The words array is shuffled once in onCreate before the
 * adapter and listener use it, so page positions and sound lookups stay in the same order.
 * Pictures and sounds are found by name, using the word lowercased with spaces turned to
 * underscores. Audio plays only while the shared "audio_of_off_state" preference is true, through
 * a single mediaPlayer that is released before each clip and in onDestroy.
 */
package com.talnoza.kidapps13in1.ABC;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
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

import java.util.Random;

public class LearnCommonWord extends Activity {

	private FlingGallery mGallery;
	/**
	 * onCreate shuffles this array in place, and both the adapter and the event listener index
	 * this same array.
	 */
	private String[] commonwords;
	ImageView home;
	MediaPlayer mediaPlayer;
	int count = 0;
	TextView words;
	ImageView image;
	public static final String PREFS_NAME = "MyPreferences";
	
	protected void onStart() {

		super.onStart();

		try{
			FlurryAgent.onStartSession(this, getString(R.string.flurry_api_key));
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	protected void onStop() {

		super.onStop();

		try{
			FlurryAgent.onEndSession(this);
			}
		catch(Exception e){
				e.printStackTrace();
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		if(mediaPlayer != null)
			mediaPlayer.release();
	}
	
	/**
	 * Forwards every touch on the activity to the gallery, whose result tells whether the touch
	 * was handled.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{		 
		return mGallery.onGalleryTouchEvent(event);		 
	}
	
	/**
	 * Performs a Fisher–Yates shuffle: each slot i is swapped with a random slot from i to n-1.
	 * For 3 words, slot 0 draws from 0–2, slot 1 from 1–2, and slot 2 swaps with itself. An empty
	 * array skips the loop.
	 */
	private static void shuffleArray(String[] array){
	    int n = array.length;
	    Random random = new Random();
	    // Draws one value and discards it before the shuffle starts.
	    random.nextInt();
	    for (int i = 0; i < n; i++)
	    {
	      // nextInt(n - i) returns a value in [0, n-i), so change always stays within [i, n-1].
	      int change = i + random.nextInt(n - i);
	      swap(array, i, change);
	    }
	}
	
	private static void swap(String[] array, int i, int change){
	    String helper = array[i];
	    array[i] = array[change];
	    array[change] = helper;
	}
	
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
			      WindowManager.LayoutParams.FLAG_FULLSCREEN);		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.main);
		
		final Typeface face = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
		
		commonwords = getResources().getStringArray(R.array.commonWords);
		// The shuffle runs before the adapter is built, so each visit shows the words in a new
		// order.
		shuffleArray(commonwords);
		LinearLayout CommonWordView = (LinearLayout) findViewById(R.id.MainLinear);
		mGallery = new FlingGallery(this);
		mGallery.addMyEventListener(new FlingGallery.MyEventListener(){
			@Override
			public void myEventOccurred(FlingGallery.MyEvent evt) {
					if(isAudioEnabled()){
						playSound(commonwords[evt.position]);
					}
			}
		});
		mGallery.setPaddingWidth(1);
		mGallery.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
				android.R.layout.simple_list_item_1,commonwords){
				public View getView(int position, View convertView, ViewGroup parent)
				{
					// Reuses a recycled GalleryViewItem or builds a new one; both branches fill
					// the picture and text for the position.
					if(convertView != null && convertView instanceof GalleryViewItem)
					{	
						GalleryViewItem gvi = (GalleryViewItem) convertView;
						// Picture failures are swallowed so the word text still shows.
						try{
							gvi.image.setImageBitmap(getImageBitmap(commonwords[position]));
						    }
						catch(Exception e){
						}
						gvi.words.setTypeface(face);
						gvi.words.setText(commonwords[position]);
					}
					else
					{
						GalleryViewItem gvi = new GalleryViewItem(
								LearnCommonWord.this, position);
						try{
							gvi.image.setImageBitmap(getImageBitmap(commonwords[position]));
						   }
						catch(Exception e){
						}
						gvi.words.setTypeface(face);
						gvi.words.setText(commonwords[position]);
						
						convertView = gvi;
					}
					return convertView;
				}
			});
			
			mGallery.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			CommonWordView.addView(mGallery, LayoutParams.FILL_PARENT);
			// Plays the first word immediately, because the gallery opens on position 0.
			if(isAudioEnabled()){
				playSound(commonwords[0]);
			}

	}
	
	/**
	 * Represents one gallery page: it inflates learncommonword into this table, keeps the text and
	 * picture views, and makes the page's home image finish the hosting activity.
	 */
	public class GalleryViewItem extends TableLayout
	{
		TextView words;
		private ImageView image;
		private ImageView home;
		
		public GalleryViewItem(Context context, int position) {
			super(context);
		
			View v = ((LayoutInflater) getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.learncommonword, null);
			
			words = (TextView) v.findViewById(R.id.WordText);
			image = (ImageView) v.findViewById(R.id.WordImage);
			
			home = (ImageView) v.findViewById(R.id.Wordhome);
			
			home.setOnClickListener(new OnClickListener(){
				
				@Override
				public void onClick(View view) {
					((Activity) getContext()).finish();						
				}
				
			});
			v.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			this.addView(v, LayoutParams.FILL_PARENT);	
		}
	}	
	
	/**
	 * Check for audio on off.
	 */
	private boolean isAudioEnabled(){
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
		return settings.getBoolean("audio_of_off_state", true);
	}
	
	private void playSound(String input)
	{		
		int length = ((commonwords.length)-1);
		if(count == length){
			count = length;
		}
		if(count < 0){
			count = 0;
		}
		String word = input.toLowerCase();
		// Maps the word to a resource name, so "Thank You" becomes raw/thank_you; getImageBitmap
		// uses the same mapping to find the picture.
		String finalWord = word.replace(' ', '_');
		
		try{
			Uri uri = Uri.parse("android.resource://"+getString(R.string.package_name)+"/raw/"+ finalWord);
			// Releases any previous clip so that starting a new word stops the old one.
			if(mediaPlayer != null)
				mediaPlayer.release();
			mediaPlayer = MediaPlayer.create(this, uri);
			mediaPlayer.start();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	  }	
	
	private Bitmap getImageBitmap(String input){
		
		String word = input.toLowerCase();
		String finalWord = word.replace(' ', '_');
		// getIdentifier returns 0 when no drawable matches the name.
		int resID = getResources().getIdentifier(finalWord, "drawable", getString(R.string.package_name));
		return BitmapFactory.decodeResource(getResources(),
		resID);
	}	
}
