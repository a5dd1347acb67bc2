/*
 * Reaches the Math Whiz menu through a profile saved in slot 1, then checks games against earlier
 * slips. It covers counts restarting after game over, a game left early not being counted, and no
 * zero divisor in mixed questions or zero choice in division. It also checks that a deleted slot
 * reopens with an empty name, and that a game destroyed by the system stops its clock and releases
 * its players. A game ends when the looper is idled for 60 s, and gameOver then builds the
 * activity the game's timer started.
 */
package com.talnoza.kidapps13in1.MathWhiz;

import static com.talnoza.kidapps13in1.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.EditText;
import android.widget.TextView;

import com.talnoza.kidapps13in1.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Math Whiz, from MainMenu: profiles → editor → menu → games → game-over. */
@RunWith(RobolectricTestRunner.class)
public class MathWhizSlipsTest {
	static final int[] ANSWERS = { R.id.btnNum1, R.id.btnNum2, R.id.btnNum3, R.id.btnNum4 };

	@Before
	public void setUp() { registerMedia(); }

	/** MainMenu → Math Whiz → empty slot 1 → name saved → slot 1 logs in to the menu. */
	public static Activity menu() {
		// On an empty slot loadName1 opens the editor; after save, the same button on the profiles
		// screen logs in to the menu.
		Activity editor = tap(tap(startApp(), R.id.mathwhiz_img), R.id.loadName1);
		((EditText) editor.findViewById(R.id.et_name)).setText("Ann");
		return tap(tap(editor, R.id.save), R.id.loadName1);
	}

	static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

	/** The right answer is the smallest of the four choices in these cards. */
	static void tapRight(Activity card) {
		int best = ANSWERS[0];
		// Only a strictly smaller number replaces best, so on a tie the earlier button is tapped.
		for (int id : ANSWERS) if (Integer.parseInt(text(card, id)) < Integer.parseInt(text(card, best))) best = id;
		tap(card, best);
	}

	static Activity gameOver(Activity card) {
		// 60000 ms of idling lets the game's clock run out, so the game-over intent is waiting to
		// be built.
		idle(60000);
		return start(shadowOf(card).getNextStartedActivity());
	}

	@Test
	public void subtractionAndMixedStartAtZeroAfterGameOver() {
		Activity menu = menu();
		for (int game : new int[] { R.id.sub_btn, R.id.ran_btn }) {
			Activity card = tap(menu, game);
			tapRight(card);
			// backToMain leads to the menu, and the same game is started again there; a single
			// right answer then reads "2", as in a fresh game, so the count left by the earlier
			// game was reset.
			card = tap(tap(gameOver(card), R.id.backToMain), game);
			tapRight(card);
			assertEquals("2", text(card, R.id.rightAns));
		}
	}

	@Test
	public void leftAdditionOrMultiplicationGameIsNotCounted() {
		Activity menu = menu();
		for (int game : new int[] { R.id.add_btn, R.id.mul_btn }) {
			Activity left = tap(menu, game);
			tapRight(left);
			// backHomeAdd leaves the game after one answer, before its clock runs out.
			tap(left, R.id.backHomeAdd);
			Activity over = gameOver(tap(menu, game));
			// The next game is left to run out with no answers, so both questions and correct
			// answers at 0 show the abandoned game added nothing.
			assertEquals("0", text(over, R.id.qa));
			assertEquals("0", text(over, R.id.ca));
		}
	}

	@Test
	public void mixedDivisionNeverDividesByZero() {
		Activity menu = menu();
		for (int game = 0; game < 4; game++) {
			Activity card = tap(menu, R.id.ran_btn);
			for (int q = 0; q < 45; q++) {
				// The divisor is checked before each answer; 4 games of 45 questions give many
				// random draws, and the 1300 ms wait lets each next question appear.
				if (text(card, R.id.txtArthSymbol).equals("÷")) assertNotEquals("0", text(card, R.id.txtNum2));
				tap(card, R.id.btnNum1);
				idle(1300);
			}
			tap(card, R.id.backHomeAdd);
		}
	}

	@Test
	public void noDivisionChoiceReadsZero() {
		Activity card = tap(menu(), R.id.div_btn);
		// Only the first division question's four choices are checked.
		for (int id : ANSWERS) assertNotEquals("0", text(card, id));
	}

	@Test
	public void recreatedSlotStartsWithEmptyName() {
		Activity editor = tap(tap(startApp(), R.id.mathwhiz_img), R.id.loadName1);
		((EditText) editor.findViewById(R.id.et_name)).setText("Ann");
		// Deleting slot 1 from the profiles screen that save returned, then opening the slot
		// again, must bring up an empty name field.
		Activity profiles = tap(tap(editor, R.id.save), R.id.delName1);
		assertEquals("", text(tap(profiles, R.id.loadName1), R.id.et_name));
	}

	/** A game closed by the system, not by back, stops its clock and releases its four sounds. */
	@Test
	public void destroyedGameStopsItsClockAndReleasesItsSounds() throws Exception {
		Activity menu = menu();
		for (int game : new int[] { R.id.add_btn, R.id.sub_btn, R.id.mul_btn, R.id.div_btn, R.id.ran_btn }) {
			menu.findViewById(game).performClick();
			Intent intent = shadowOf(menu).getNextStartedActivity();
			// The game is built from its intent here, so the test holds the controller and can
			// pause, stop and destroy it itself.
			ActivityController<? extends Activity> c = Robolectric.buildActivity(activityClass(intent), intent).setup();
			c.pause().stop().destroy();
			// 61 s is past the game's 60 s length; no started activity means the clock did not
			// fire after destroy.
			idle(61000);
			assertNull(shadowOf(c.get()).getNextStartedActivity());
			// Every MediaPlayer field declared on the game class is read by reflection and must be
			// in END, the state the shadow reaches after release.
			for (Field f : c.get().getClass().getDeclaredFields()) {
				if (f.getType() == MediaPlayer.class) {
					f.setAccessible(true);
					assertEquals(f.getName(), ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) f.get(c.get())).getState());
				}
			}
		}
	}
}
