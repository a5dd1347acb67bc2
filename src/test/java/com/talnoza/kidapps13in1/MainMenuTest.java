/*
 * Checks that each of the thirteen section pictures on the main menu starts an activity of the
 * expected class. It also checks that refer-a-friend sends an ACTION_SEND intent whose address,
 * subject and body all come from string resources.
 */
package com.talnoza.kidapps13in1;

import static com.talnoza.kidapps13in1.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 1: MainMenu opens its thirteen sections and the refer-a-friend mail. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Before
	public void setUp() {
		registerMedia();
	}

	@Test
	public void eachPictureOpensItsSection() {
		int[] ids = { R.id.abc_img, R.id.sightwords_img, R.id.flashmath_img, R.id.mathwhiz_img, R.id.mathmatch_img,
				R.id.mypets_img, R.id.atschool_img, R.id.zoo_img, R.id.thefarm_img, R.id.food_img, R.id.music_img,
				R.id.thehouse_img, R.id.thebeach_img };
		// Class names are given relative to the app package and must stay in the same order as
		// ids, since index i pairs each picture with its section.
		String[] sections = { "ABC.ABCMenu", "SightWords.SightWordsMenu", "FlashMath.FlashMathMenu",
				"MathWhiz.MathWhizProfiles", "MathMatch.MathMatchMenu", "MyPets.PetsMenu", "AtSchool.SchoolMenu",
				"Zoo.ZooMenu", "TheFarm.TheFarmMenu", "Food.FoodMenu", "Music.MusicMenu", "TheHouse.HouseMenu",
				"TheBeach.BeachMenu" };
		MainMenu main = startApp();
		for (int i = 0; i < ids.length; i++) {
			// The same menu instance handles every click; tap returns the newly built section,
			// whose class name is compared in full.
			assertEquals("com.talnoza.kidapps13in1." + sections[i], tap(main, ids[i]).getClass().getName());
		}
	}

	@Test
	public void referFriendSendsTheMail() {
		MainMenu main = startApp();
		// performClick is used instead of tap because tap reads and so consumes the next started
		// intent, then returns the menu for a component-less intent, leaving nothing to inspect.
		main.findViewById(R.id.refer_fren).performClick();
		Intent mail = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// EXTRA_EMAIL carries a String array, so a one-element array holding mail_to is expected.
		assertArrayEquals(new String[] { main.getString(R.string.mail_to) }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals(main.getString(R.string.mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(main.getString(R.string.mail_body), mail.getStringExtra(Intent.EXTRA_TEXT));
	}
}
