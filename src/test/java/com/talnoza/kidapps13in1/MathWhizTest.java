/*
 * Covers Math Whiz profiles and a full addition game. create fills an empty slot through the
 * editor with a name and a level position. The main test logs in and answers five questions right
 * and one wrong, waits for the clock, then checks the game-over counts and the bronze trophy
 * total. The other tests check that delete empties only its own slot, and that save, cancel and
 * delete keep profile screens from piling up. setUp zeroes MathWhizCard's static counters before
 * each test.
 */
package com.talnoza.kidapps13in1;

import static com.talnoza.kidapps13in1.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.talnoza.kidapps13in1.MathWhiz.MathWhiz;
import com.talnoza.kidapps13in1.MathWhiz.MathWhizCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 12 to 14: profiles, a timed addition game, game over, trophies, delete. */
@RunWith(RobolectricTestRunner.class)
public class MathWhizTest {

	@Before
	public void setUp() {
		registerMedia();
		// The game's counters are static and outlive a test.
		MathWhizCard.additionQnum = MathWhizCard.additionWrong = MathWhizCard.additonRight = 0;
		MathWhizCard.totalRight = MathWhizCard.continuosRightAns = 0;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Fills an empty slot through the profile editor; returns the profiles screen that save opens. */
	private static Activity create(Activity profiles, int slot, String name, int level) {
		Activity editor = tap(profiles, slot);
		assertTrue(editor instanceof MathWhiz);
		((EditText) editor.findViewById(R.id.et_name)).setText(name);
		((Spinner) editor.findViewById(R.id.levelSpn)).setSelection(level);
		return tap(editor, R.id.save);
	}

	@Test
	public void profileLoginAdditionGameEndsByTimerWithCountsAndTrophy() {
		Activity profiles = create(tap(startApp(), R.id.mathwhiz_img), R.id.loadName1, "Ann", 1);
		assertEquals("Ann", text(profiles, R.id.un1));
		assertEquals(View.VISIBLE, profiles.findViewById(R.id.delName1).getVisibility());
		Activity menu = tap(profiles, R.id.loadName1);
		assertEquals(1, menu.getIntent().getIntExtra("whichLevel", -1));
		Activity card = tap(menu, R.id.add_btn);
		int[] buttons = { R.id.btnNum1, R.id.btnNum2, R.id.btnNum3, R.id.btnNum4 };
		for (int q = 0; q < 6; q++) {
			int a = Integer.parseInt(text(card, R.id.txtNum1)), b = Integer.parseInt(text(card, R.id.txtNum2));
			// At level 1 neither operand goes above 10.
			assertTrue(a + "+" + b, a <= 10 && b <= 10);
			// The first five questions look for the right sum and the sixth for the sum plus one,
			// to answer wrong; if no choice shows the value sought, nothing is tapped.
			String answer = "" + (q < 5 ? a + b : a + b + 1);
			for (int id : buttons) {
				if (text(card, id).equals(answer)) {
					tap(card, id);
					break;
				}
			}
			// The right-answer field reads 2, 4, 6, 8, 10 after each of the five right answers,
			// then 9 after the wrong one.
			assertEquals(q < 5 ? "" + 2 * (q + 1) : "9", text(card, R.id.rightAns));
			// 1300 ms lets the next question replace the answered one.
			idle(1300);
		}
		// Five right answers in a row give one bronze.
		assertEquals("1", text(card, R.id.bronzescr));
		idle(50000);
		// By now 6 × 1300 + 50000 = 57.8 s have passed and no game over has started; 3 s more, at
		// 60.8 s, it has.
		assertNull(shadowOf(card).getNextStartedActivity());
		idle(3000);
		Activity over = start(shadowOf(card).getNextStartedActivity());
		// The game-over screen shows 6 questions, 5 correct and 1 wrong.
		assertEquals("6 5 1", text(over, R.id.qa) + " " + text(over, R.id.ca) + " " + text(over, R.id.wa));

		Activity scores = tap(tap(over, R.id.backToMain), R.id.sco_btn);
		// The trophies button fills the four totals on the same scores screen.
		tap(scores, R.id.btnTrophies);
		assertEquals("1 0 0 0", text(scores, R.id.brnzTotal) + " " + text(scores, R.id.slvrTotal) + " "
				+ text(scores, R.id.goldTotal) + " " + text(scores, R.id.pltnTotal));
	}

	@Test
	public void deleteEmptiesOnlyItsSlot() {
		Activity profiles = create(tap(startApp(), R.id.mathwhiz_img), R.id.loadName1, "Ann", 0);
		// A second profile goes into slot 2 at level 2, then slot 1 is deleted on the profiles
		// screen that save returned.
		profiles = tap(create(profiles, R.id.loadName2, "Bob", 2), R.id.delName1);
		assertEquals("", text(profiles, R.id.un1));
		// An empty slot's delete button is hidden.
		assertEquals(View.INVISIBLE, profiles.findViewById(R.id.delName1).getVisibility());
		assertEquals("Bob", text(profiles, R.id.un2));
		// An emptied slot opens the editor again instead of logging in.
		assertTrue(tap(profiles, R.id.loadName1) instanceof MathWhiz);
	}

	/** Save and cancel clear the old screens down to the profiles screen, the editor shows the stored
	 *  level, and a delete closes the screen it was made on. */
	@Test
	public void profileScreensDoNotPileUpAndTheEditorKeepsTheLevel() {
		Activity profiles = create(tap(startApp(), R.id.mathwhiz_img), R.id.loadName1, "Ann", 2);
		// The profiles screen that save opens carries CLEAR_TOP in its intent.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, profiles.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The editor opened for profile 1 shows level position 2, which was stored when the
		// profile was saved.
		Activity editor = start(new Intent(profiles, MathWhiz.class).putExtra("whichProfile", 1));
		assertEquals(2, ((Spinner) editor.findViewById(R.id.levelSpn)).getSelectedItemPosition());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, tap(editor, R.id.cancel).getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		tap(profiles, R.id.delName1);
		// The delete on this profiles screen finishes the screen itself.
		assertTrue(profiles.isFinishing());
	}
}
