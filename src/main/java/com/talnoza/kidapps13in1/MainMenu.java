/*
 * Opens the thirteen learning sections from the main menu pictures and offers a mail to a friend.
 * SECTION_IDS and SECTIONS are parallel arrays: the view at index i opens the activity at index i.
 * The one extra id at the end, refer_fren, has no class and is handled first in onClick. onCreate
 * makes this activity the click listener of all fourteen views.
 */
package com.talnoza.kidapps13in1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.flurry.android.FlurryAgent;
import com.talnoza.kidapps13in1.ABC.ABCMenu;
import com.talnoza.kidapps13in1.AtSchool.SchoolMenu;
import com.talnoza.kidapps13in1.FlashMath.FlashMathMenu;
import com.talnoza.kidapps13in1.Food.FoodMenu;
import com.talnoza.kidapps13in1.MathMatch.MathMatchMenu;
import com.talnoza.kidapps13in1.MathWhiz.MathWhizProfiles;
import com.talnoza.kidapps13in1.Music.MusicMenu;
import com.talnoza.kidapps13in1.MyPets.PetsMenu;
import com.talnoza.kidapps13in1.SightWords.SightWordsMenu;
import com.talnoza.kidapps13in1.TheBeach.BeachMenu;
import com.talnoza.kidapps13in1.TheFarm.TheFarmMenu;
import com.talnoza.kidapps13in1.TheHouse.HouseMenu;
import com.talnoza.kidapps13in1.Zoo.ZooMenu;

/**
 * Main menu of the 13in1 application: each picture opens its section, refer_fren mails a friend.
 */
public class MainMenu extends Activity implements View.OnClickListener {

	/**
	 * The order must match SECTIONS entry for entry; a new section needs its id before refer_fren
	 * and its class at the same index.
	 */
	private static final int[] SECTION_IDS = { R.id.abc_img, R.id.sightwords_img, R.id.flashmath_img,
			R.id.mathwhiz_img, R.id.mathmatch_img, R.id.mypets_img, R.id.atschool_img, R.id.zoo_img,
			R.id.thefarm_img, R.id.food_img, R.id.music_img, R.id.thehouse_img, R.id.thebeach_img,
			R.id.refer_fren };

	private static final Class<?>[] SECTIONS = { ABCMenu.class, SightWordsMenu.class, FlashMathMenu.class,
			MathWhizProfiles.class, MathMatchMenu.class, PetsMenu.class, SchoolMenu.class, ZooMenu.class,
			TheFarmMenu.class, FoodMenu.class, MusicMenu.class, HouseMenu.class, BeachMenu.class };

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

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
			      WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.mainmenu);

		for(int id : SECTION_IDS){
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {

		// The mail case returns early, so the section loop never reaches refer_fren's index 13,
		// which SECTIONS does not have.
		if(v.getId() == R.id.refer_fren){
			try{
				Intent mail = new Intent(Intent.ACTION_SEND);
				mail.setType("message/rfc822");
				mail.putExtra(Intent.EXTRA_EMAIL, new String[]{ getString(R.string.mail_to) });
				mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mail_subject));
				mail.putExtra(Intent.EXTRA_TEXT, getString(R.string.mail_body));
				// If no app accepts the send intent, startActivity throws and the catch keeps the
				// menu running.
				startActivity(mail);
			}
			catch(Exception e){
				e.printStackTrace();
			}
			return;
		}
		for(int i = 0; i < SECTIONS.length; i++){
			// The clicked id is compared with every entry, so a picture starts only the section at
			// its own index.
			if(v.getId() == SECTION_IDS[i]){
				try{
					startActivity(new Intent(this, SECTIONS[i]));
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
		}
	}
}
