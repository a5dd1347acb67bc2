/*
 * Opens the pets word pages from their section menu. It checks each page's word from the mypets
 * array, the picture decoded from the drawable named after the word, the pets border behind the
 * page, and the sound recorded for the word. Swipes are three-event horizontal drags; right to
 * left goes forward, left to right goes back, and going back from the first page wraps to the
 * last. The second test switches sound off in the menu first and expects no sound to be asked for
 * at all.
 */
package com.talnoza.kidapps13in1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: a word section opened from its menu (My Pets), its swipes, sounds and home. */
@RunWith(RobolectricTestRunner.class)
public class GeneralWordsTest {

	@Before
	public void setUp() {
		AppTestSupport.registerMedia();
	}

	/** A finger dragged across the screen from fromX to toX, given to the activity as it would be. */
	public static void swipe(Activity a, int fromX, int toX) {
		long t = SystemClock.uptimeMillis();
		// Every event uses y 235 and the same down time, so the page sees one gesture; the move
		// sits at the midpoint, which is 160 for a swipe from 300 to 20.
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 235, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 235, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 235, 0));
		// Idling after the lift lets work the swipe posted, such as page change and sound, happen
		// before the test looks.
		AppTestSupport.idle(0);
	}

	public static String sound(String name) {
		return "android.resource://com.talnoza.kidapps13in1/raw/" + name;
	}

	/** The drawable the page's ImageView was decoded from. */
	public static int picture(Activity a, int imageId) {
		// The shadowed bitmap remembers the drawable id it was decoded from; the cast fails if the
		// image holds something other than a BitmapDrawable.
		return shadowOf(((BitmapDrawable) ((ImageView) a.findViewById(imageId)).getDrawable()).getBitmap()).getCreatedFromResId();
	}

	@Test
	public void petWordsShowWordPictureBorderAndSoundAndSwipe() {
		Activity menu = AppTestSupport.tap(AppTestSupport.startApp(), R.id.mypets_img);
		Activity words = AppTestSupport.tap(menu, R.id.petimageforpetmenu);
		String[] pets = words.getResources().getStringArray(R.array.mypets);

		assertEquals(pets[0], ((TextView) words.findViewById(R.id.WordText)).getText().toString());
		assertEquals(R.drawable.dog, picture(words, R.id.wordImage));
		View page = (View) words.findViewById(R.id.generalhome).getParent();
		assertEquals(R.drawable.pets_border, shadowOf(page.getBackground()).getCreatedFromResId());
		assertEquals(Arrays.asList(sound("dog")), AppTestSupport.sounds);

		swipe(words, 300, 20);
		assertEquals(pets[1], ((TextView) words.findViewById(R.id.WordText)).getText().toString());
		// Picture and sound names come from the word, lower-cased with spaces made underscores, so
		// a word such as "Sea Horse" would need sea_horse; getIdentifier returns 0 if no such
		// drawable exists, and the check then fails.
		assertEquals(words.getResources().getIdentifier(pets[1].toLowerCase().replace(' ', '_'), "drawable",
				words.getPackageName()), picture(words, R.id.wordImage));
		// Index 1 holds the second page's sound, because index 0 was recorded when the first page
		// opened.
		assertEquals(sound(pets[1].toLowerCase().replace(' ', '_')), AppTestSupport.sounds.get(1));

		// The first backward swipe returns to page 0, and the second wraps to the last word.
		swipe(words, 20, 300);
		swipe(words, 20, 300);
		assertEquals(pets[pets.length - 1], ((TextView) words.findViewById(R.id.WordText)).getText().toString());

		AppTestSupport.tap(words, R.id.generalhome);
		assertTrue(words.isFinishing());
	}

	@Test
	public void soundOffInTheMenuAsksForNoWordSound() {
		Activity menu = AppTestSupport.tap(AppTestSupport.startApp(), R.id.mypets_img);
		ToggleButton toggle = menu.findViewById(R.id.Soundonoff);
		// Tapping until the toggle is unchecked works whichever state it starts in; do-while taps
		// at least once.
		do {
			AppTestSupport.tap(menu, R.id.Soundonoff);
		} while (toggle.isChecked());
		Activity words = AppTestSupport.tap(menu, R.id.petimageforpetmenu);
		swipe(words, 300, 20);

		// After one forward swipe the page must read "Puppy", so this test depends on the second
		// entry of the mypets array.
		assertEquals("Puppy", ((TextView) words.findViewById(R.id.WordText)).getText().toString());
		assertTrue(AppTestSupport.sounds.isEmpty());
	}
}
