/*
 * Shows the 26 letters as a swipeable gallery, one page per letter, each with its capital and
 * small form, a word and a picture named after that word. The word is drawn at random from a
 * string array named after the small letter. When the gallery raises its event for a position, and
 * once for the first page on start, the letter's sound plays, followed by the word's sound when
 * the letter clip completes. Sounds and images are found by name: the letter lowercased, or the
 * word lowercased with spaces turned to underscores. Audio plays only while the shared
 * "audio_of_off_state" preference is true, and the single mediaPlayer is released before each new
 * clip and in onDestroy.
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

import java.util.Random;

public class LearnAlphabet extends Activity{

	private FlingGallery mGallery;
	Resources res;
	String[] uAlphabets;
	String[] lAlphabets;
	String[] words;
	MediaPlayer mediaPlayer;
	int count = 0;
	/**
	 * onCreate fills these with copies of the capital and small letters; they hold a fixed 26
	 * entries, like words.
	 */
	String[] bAlphabet = new String[26];
	String[] sAlphabet = new String[26];
	boolean flag = false;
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
	 * Forwards every touch on the activity to the gallery and returns its result as whether the
	 * touch was handled.
	 */
	public boolean onTouchEvent(MotionEvent event)
	{		 
		return mGallery.onGalleryTouchEvent(event);		 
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
		
		uAlphabets = getResources().getStringArray(R.array.alphabetCapital);
		lAlphabets = getResources().getStringArray(R.array.alphabetSmall);
		// The loop assumes both letter arrays hold at least 26 entries and every per-letter word
		// array is non-empty, because nextInt(0) throws on an empty array.
		words = new String[26];
		for(int i = 0; i < 26; i++)	{
			// one word array per letter, named after the small letter
			String[] arr = getResources().getStringArray(getResources().getIdentifier(lAlphabets[i], "array", getString(R.string.package_name)));
			Random rand = new Random();
			bAlphabet[i] = uAlphabets[i];
			sAlphabet[i] = lAlphabets[i];
			// A fresh random word is chosen for each letter every time onCreate runs, so the word
			// and picture can change between visits.
			words[i] = arr[rand.nextInt(arr.length)];
		}
		LinearLayout AlphabetView = (LinearLayout) findViewById(R.id.MainLinear);
		mGallery = new FlingGallery(this);
		mGallery.addMyEventListener(new FlingGallery.MyEventListener(){
			@Override
			public void myEventOccurred(FlingGallery.MyEvent evt) {
					// evt.position indexes uAlphabets and words in step, because the adapter is
					// built over words in letter order.
					if(isAudioEnabled()){
						playSound(uAlphabets[evt.position ],words[evt.position]);
					}
			}
		});
		mGallery.setAdapter(new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_list_item_1, words){
				public View getView(int position, View convertView, ViewGroup parent)
				{
					// Reuses the recycled view when it is a GalleryViewItem and builds a new one
					// otherwise; both branches fill the same fields from the same position.
					if(convertView != null && convertView instanceof GalleryViewItem)
					{
						GalleryViewItem gvi = (GalleryViewItem) convertView;
						
						// Any failure while loading the picture is swallowed so the page still
						// shows its text.
						try{
							gvi.image.setImageBitmap(getImageBitmap(words[position]));
							}
						catch(Exception e){
						}
						gvi.descText.setTypeface(face);
						gvi.descText.setText(words[position]);
						gvi.tv_capital.setTypeface(face);
						gvi.tv_lower.setTypeface(face);
						gvi.tv_capital.setText(uAlphabets[position]);
						gvi.tv_lower.setText(lAlphabets[position]);
						
					}
					else
					{
						GalleryViewItem gvi = new GalleryViewItem(
								LearnAlphabet.this, position);
						try{
							gvi.image.setImageBitmap(getImageBitmap(words[position]));
							}
						 catch(Exception e){
						}
						gvi.descText.setTypeface(face);
						gvi.descText.setText(words[position]);
						gvi.tv_capital.setTypeface(face);
						gvi.tv_lower.setTypeface(face);
						gvi.tv_capital.setText(uAlphabets[position]);
						gvi.tv_lower.setText(lAlphabets[position]);
						convertView = gvi;
					}	
					return convertView;
				}
			});
			mGallery.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			AlphabetView.addView(mGallery, LayoutParams.FILL_PARENT);
			
			// Plays the first letter right away, because the gallery opens on position 0.
			if(isAudioEnabled()){
				playSound(uAlphabets[0],words[0]);
			}
	}
	
	/**
	 * Represents one gallery page: it inflates the learnalphabet layout into this table and keeps
	 * its picture, word and letter views. The page's home image finishes the activity that hosts
	 * it.
	 */
	public class GalleryViewItem extends TableLayout
	{
		private TextView descText;
		private ImageView image;
		private TextView tv_capital;
		private TextView tv_lower;
		private ImageView home;
		
		public GalleryViewItem(Context context, int position) {
			super(context);
			
			View v = ((LayoutInflater) getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.learnalphabet, null);
			
			image = (ImageView) v.findViewById(R.id.mainImage);
			descText = (TextView) v.findViewById(R.id.wordDisplay);
			tv_capital = (TextView) v.findViewById(R.id.capitalAlphabet);
			tv_lower = (TextView) v.findViewById(R.id.smallAPlphabet);
			
			home = (ImageView) v.findViewById(R.id.Alphabethome);
			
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
	
	private void playSound(String alphabet, String word){
		String lowerAlphabet = alphabet.toLowerCase();
		try{
		// The letter's raw resource is named after the lowercase letter, so "A" maps to raw/a.
		Uri letters = Uri.parse("android.resource://"+getString(R.string.package_name)+"/raw/"+ lowerAlphabet);
		// Releases the previous clip so the activity holds only one player at a time.
		if(mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = MediaPlayer.create(this, letters);
		mediaPlayer.start();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		// When the letter clip ends, the word clip plays, so the child hears the letter and then
		// the word.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			public void onCompletion(MediaPlayer mp) {
				playWord(word);
			}
		});
	}
	
	private void playWord(String input){
		String word = input.toLowerCase();
		// Resource names can't contain spaces, so a word like "Ice Cream" maps to raw/ice_cream;
		// getImageBitmap uses the same mapping for the picture.
		String finalWord = word.replace(' ', '_');
		try{
		Uri uri = Uri.parse("android.resource://"+getString(R.string.package_name)+"/raw/"+ finalWord);
		// The finished letter player is released before the word player takes its place in the
		// same field.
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
		// getIdentifier returns 0 when no drawable has that name.
		int resID = getResources().getIdentifier(finalWord, "drawable", getString(R.string.package_name));
		return BitmapFactory.decodeResource(getResources(),
		resID);
	}	

}
