/*
 * Robolectric tests that drive the ABC galleries from the main menu and check the text, the
 * picture and the recorded sounds of each page. setUp registers the media and taps the ABC
 * picture, so each test starts from the ABC menu. swipe(a, from, to) drags across the screen, and
 * a drag from 300 to 20 goes to the next page. The last test builds each gallery itself, so it can
 * stop and destroy the gallery and read its player by reflection.
 */
package com.talnoza.kidapps13in1.ABC;

import static com.talnoza.kidapps13in1.GeneralWordsTest.picture;
import static com.talnoza.kidapps13in1.GeneralWordsTest.sound;
import static com.talnoza.kidapps13in1.GeneralWordsTest.swipe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.talnoza.kidapps13in1.AppTestSupport;
import com.talnoza.kidapps13in1.R;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Jobs 5, 6 and 7 (the ABC galleries) and the swipe rules of FlingGallery they rest on. */
@RunWith(RobolectricTestRunner.class)
public class LearnGalleryTest {

	private Activity abc;

	@Before
	public void setUp() {
		AppTestSupport.registerMedia();
		abc = AppTestSupport.tap(AppTestSupport.startApp(), R.id.abc_img);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * This mirrors the galleries' naming rule, lower case with spaces as underscores, so the
	 * expected id matches the drawable the page should show.
	 */
	private static int drawable(Activity a, String word) {
		return a.getResources().getIdentifier(word.toLowerCase().replace(' ', '_'), "drawable", a.getPackageName());
	}

	@Test
	public void learnAlphabetShowsLetterWordPictureAndPlaysLetterThenWord() {
		Activity a = AppTestSupport.tap(abc, R.id.learnAlphabet);
		String word = text(a, R.id.wordDisplay);
		assertEquals("A", text(a, R.id.capitalAlphabet));
		assertEquals("a", text(a, R.id.smallAPlphabet));
		assertTrue(Arrays.asList(a.getResources().getStringArray(R.array.a)).contains(word));
		assertEquals(drawable(a, word), picture(a, R.id.mainImage));
		// Time is advanced before the sounds are read, so both the letter and the word have
		// played.
		AppTestSupport.idle(200);
		assertEquals(Arrays.asList(sound("a"), sound(word.toLowerCase().replace(' ', '_'))), AppTestSupport.sounds);

		// A drag from 300 to 20 gives a distance of -280, more than the swipe distance to the
		// left, so the gallery moves to the next letter.
		swipe(a, 300, 20);
		AppTestSupport.idle(200);
		word = text(a, R.id.wordDisplay);
		assertEquals("B", text(a, R.id.capitalAlphabet));
		assertTrue(Arrays.asList(a.getResources().getStringArray(R.array.b)).contains(word));
		// The first two sounds belong to A, so B's letter and word are entries 2 and 3.
		assertEquals(Arrays.asList(sound("b"), sound(word.toLowerCase().replace(' ', '_'))), AppTestSupport.sounds.subList(2, 4));
	}

	@Test
	public void learnCountShowsNumberWithItsPictureAndSound() {
		Activity a = AppTestSupport.tap(abc, R.id.learnCount);
		assertEquals("1", text(a, R.id.CountText));
		assertEquals(R.drawable.one, picture(a, R.id.CountImage));
		assertEquals(Arrays.asList(sound("one")), AppTestSupport.sounds);
	}

	@Test
	public void commonWordsShowEachWordWithItsPictureAndSound() {
		Activity a = AppTestSupport.tap(abc, R.id.commonWord);
		for (int i = 0; i < 2; i++) {
			String word = text(a, R.id.WordText);
			assertTrue(Arrays.asList(a.getResources().getStringArray(R.array.commonWords)).contains(word));
			assertEquals(drawable(a, word), picture(a, R.id.WordImage));
			assertEquals(sound(word.toLowerCase().replace(' ', '_')), AppTestSupport.sounds.get(i));
			swipe(a, 300, 20);
		}
		// One sound on opening plus one after each of the two swipes makes three.
		assertEquals(3, AppTestSupport.sounds.size());
	}

	/** Left is next, right is previous, both ends wrap, a short drag stays, one sound per move. */
	@Test
	public void swipesMoveOnePageAndWrapAtBothEnds() {
		Activity a = AppTestSupport.tap(abc, R.id.learnCount);
		// From page 0 of the ten numbers, a right swipe steps by -1: (0 - 1 + 10) % 10 = 9, which
		// is the page showing 10.
		swipe(a, 20, 300);
		assertEquals("10", text(a, R.id.CountText));
		assertEquals(R.drawable.ten, picture(a, R.id.CountImage));
		swipe(a, 300, 20);
		assertEquals("1", text(a, R.id.CountText));
		swipe(a, 300, 20);
		assertEquals("2", text(a, R.id.CountText));
		// A 20-pixel drag stays under the swipe distance, so neither the page nor the sound list
		// changes.
		swipe(a, 160, 140);
		assertEquals("2", text(a, R.id.CountText));
		swipe(a, 20, 300);
		assertEquals("1", text(a, R.id.CountText));
		assertEquals(Arrays.asList(sound("one"), sound("ten"), sound("one"), sound("two"), sound("one")),
				AppTestSupport.sounds);
	}

	/** A swipe releases the page's player before the next sound, leaving releases the last, and no old word plays. */
	@Test
	public void galleriesReleaseTheLastSoundOnEachSwipeAndOnLeaving() throws Exception {
		for (int gallery : new int[] { R.id.learnAlphabet, R.id.learnCount, R.id.commonWord }) {
			abc.findViewById(gallery).performClick();
			Intent intent = shadowOf(abc).getNextStartedActivity();
			// Building the activity from the started intent keeps its controller, so the test can
			// later pause, stop and destroy it.
			ActivityController<? extends Activity> c = Robolectric.buildActivity(AppTestSupport.activityClass(intent), intent).setup();
			MediaPlayer first = player(c.get());
			swipe(c.get(), 300, 20);
			// END is the state a released player reaches, so the swipe must have released the
			// page's first player.
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
			AppTestSupport.idle(200);
			MediaPlayer last = player(c.get());
			c.pause().stop().destroy();
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
		}
		// a, b and b's word; one, two; two common words.
		assertEquals(7, AppTestSupport.sounds.size());
	}

	private static MediaPlayer player(Activity a) throws ReflectiveOperationException {
		// getDeclaredField looks only at the activity's own class, so each gallery activity has to
		// declare its own mediaPlayer field.
		Field f = a.getClass().getDeclaredField("mediaPlayer");
		f.setAccessible(true);
		return (MediaPlayer) f.get(a);
	}
}
