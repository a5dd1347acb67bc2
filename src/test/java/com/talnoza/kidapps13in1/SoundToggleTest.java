/*
 * Checks, for each of eleven section menus, that one tap on its sound toggle leaves a later,
 * unrelated screen silent. Each pass re-registers media, opens the section (MathWhiz through its
 * own helper) and taps the toggle, then opens counting under ABC and expects no recorded sound.
 */
package com.talnoza.kidapps13in1;

import static com.talnoza.kidapps13in1.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.talnoza.kidapps13in1.MathWhiz.MathWhizSlipsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sound toggle of every section menu, from MainMenu. */
@RunWith(RobolectricTestRunner.class)
public class SoundToggleTest {

	@Test
	public void oneTapOnAFreshToggleTurnsSoundOff() {
		int[] sections = { R.id.abc_img, R.id.mathmatch_img, R.id.mypets_img, R.id.atschool_img, R.id.zoo_img,
				R.id.thefarm_img, R.id.food_img, R.id.music_img, R.id.thehouse_img, R.id.thebeach_img, R.id.mathwhiz_img };
		MainMenu main = startApp();
		for (int section : sections) {
			registerMedia();
			Activity menu = section == R.id.mathwhiz_img ? MathWhizSlipsTest.menu() : tap(main, section);
			tap(menu, R.id.Soundonoff);
			// Clearing after the toggle tap drops anything the menu itself played, so only the
			// counting screen's sounds are judged.
			sounds.clear();
			tap(tap(main, R.id.abc_img), R.id.learnCount);
			// The menu's class name is the failure message, naming the section that kept sound on.
			assertEquals(menu.getClass().getSimpleName(), "[]", sounds.toString());
		}
	}
}
