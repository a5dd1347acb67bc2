/*
 * Plays the math-matching game, whose twenty cards are ViewFlipper slots, each with a TextView
 * showing either a question "a op b" or an answer number. A card counts as face up when its
 * flipper shows child 1. value and partner find matching cards by computed value, and play uses
 * them to make a set number of mistakes with card 0, then turn every pair. The tests check the
 * game-over figures, the score list and its reset, a mismatch, and the dealt cards.
 */
package com.talnoza.kidapps13in1.MathMatch;

import static com.talnoza.kidapps13in1.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.talnoza.kidapps13in1.MainMenu;
import com.talnoza.kidapps13in1.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MathMatchTest {
	/**
	 * The flip sound in the form AppTestSupport records, used to count or rule out flip sounds.
	 */
	private static final String FLIP = "android.resource://com.talnoza.kidapps13in1/raw/flip";
	/**
	 * VF[i] and TEXT[i] must name the same card, because up reads the flipper and partner reads
	 * the text at the same index.
	 */
	private static final int[] VF = { R.id.vf1, R.id.vf2, R.id.vf3, R.id.vf4, R.id.vf5, R.id.vf6,
			R.id.vf7, R.id.vf8, R.id.vf9, R.id.vf10, R.id.vf11, R.id.vf12, R.id.vf13, R.id.vf14,
			R.id.vf15, R.id.vf16, R.id.vf17, R.id.vf18, R.id.vf19, R.id.vf20 };
	private static final int[] TEXT = { R.id.textView1, R.id.textView2, R.id.textView3,
			R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8,
			R.id.textView9, R.id.textView10, R.id.textView11, R.id.textView12, R.id.textView13,
			R.id.textView14, R.id.textView15, R.id.textView16, R.id.textView17, R.id.textView18,
			R.id.textView19, R.id.textView20 };

	@Before
	public void setUp() {
		registerMedia();
	}

	private static Activity menu() {
		return tap(startApp(), R.id.mathmatch_img);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean up(Activity game, int card) {
		return ((ViewFlipper) game.findViewById(VF[card])).getDisplayedChild() == 1;
	}

	/** A question card "a op b" is worked out; an answer card is its number. */
	private static int value(String card) {
		// Splitting on single spaces gives one part for an answer card and three for a question;
		// "7 X 3" gives 21, and the default branch handles ÷ by integer division, so "8 ÷ 2" gives
		// 4.
		String[] p = card.split(" ");
		if (p.length == 1) return Integer.parseInt(p[0]);
		int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[2]);
		switch (p[1]) {
		case "+": return a + b;
		case "-": return a - b;
		case "X": return a * b;
		default: return a / b;
		}
	}

	private static int partner(Activity game, int card) {
		for (int j = 0; j < 20; j++)
			if (j != card && value(text(game, TEXT[j])) == value(text(game, TEXT[card]))) return j;
		throw new AssertionError("no partner for " + text(game, TEXT[card]));
	}

	/** Makes the given mistakes with card 1, then turns every pair; returns what the last tap opened. */
	private static Activity play(Activity game, int mistakes) {
		// Card 0 has a single partner, so whichever of cards 1 and 2 is not that partner gives a
		// mismatch.
		int other = partner(game, 0) == 1 ? 2 : 1;
		for (int m = 0; m < mistakes; m++) {
			tap(game, VF[0]);
			tap(game, VF[other]);
			// Waiting 1000 ms lets the mismatched pair turn back; while two cards are up a further
			// tap is ignored, as the mismatch test shows.
			idle(1000);
		}
		Activity last = game;
		for (int i = 0; i < 20; i++) {
			// Cards already matched stay face up and are skipped, and after turning i and its
			// partner both are up.
			if (!up(game, i)) {
				tap(game, VF[i]);
				// The tap on the last pair is the one that starts game over, so last ends up
				// holding that screen.
				last = tap(game, VF[partner(game, i)]);
			}
		}
		return last;
	}

	@Test
	public void gameEndsOnGameOverWithMistakesTimeAndScore() {
		Activity game = tap(menu(), R.id.sub_btn);
		for (int i = 0; i < 20; i++) assertFalse(up(game, i));
		Activity over = play(game, 1);
		assertTrue(over instanceof MathMatchGameOver);
		assertTrue(game.isFinishing());
		assertEquals("You made 1 mistakes", text(over, R.id.mistakes));
		assertEquals("Your Time : 00:01", text(over, R.id.yourtime));
		// One mistake costs 5 points, so 100 - 5 gives 95; the time reads 00:01 because of the
		// single 1000 ms wait.
		assertEquals("You scored : 95", text(over, R.id.score));
		// 22 flips are 2 for the mistake plus 20 for turning every card once.
		assertEquals(22, Collections.frequency(sounds, FLIP));
	}

	@Test
	public void scoresListBestFirstAndResetEmptiesThem() {
		Activity menu = menu();
		// 21 mistakes at 5 points each would give 100 - 105, so the score is held at 0.
		play(tap(menu, R.id.mul_btn), 21); // 100 - 105 stops at 0
		play(tap(menu, R.id.div_btn), 0);
		Activity scores = tap(menu, R.id.sco_btn);
		// The best score comes first: the division game played without mistakes scores 100 in
		// 00:00, then the multiplication game's 0; s3 is empty because only two games were played.
		assertEquals("100 00:00 0 ", text(scores, R.id.s1) + " " + text(scores, R.id.t1) + " "
				+ text(scores, R.id.s2) + " " + text(scores, R.id.s3));
		assertTrue(text(scores, R.id.t2).matches("00:2\\d")); // 21 mistakes wait 21 s
		tap(scores, R.id.score_reset);
		// Reset clears the open screen, and reopening the scores still shows none, so the stored
		// scores were removed as well.
		assertEquals("", text(scores, R.id.s1) + text(scores, R.id.t1));
		assertEquals("", text(tap(menu, R.id.sco_btn), R.id.s1));
		assertTrue(tap(scores, R.id.score_home) instanceof MainMenu);
		tap(scores, R.id.score_back);
		assertTrue(scores.isFinishing());
	}

	@Test
	public void mismatchCountsAndTurnsBackWhileNoThirdCardTurns() {
		Activity menu = menu();
		// With audio_of_off_state stored as false before the game opens, no flip sound may be
		// asked for, which the last line checks.
		menu.getSharedPreferences("MyPreferences", 0).edit().putBoolean("audio_of_off_state", false).commit();
		Activity game = tap(menu, R.id.ran_btn);
		int b = partner(game, 0) == 1 ? 2 : 1, c = 3;
		tap(game, VF[0]);
		tap(game, VF[b]);
		// Card c is tapped while two cards are still up, so it must stay face down.
		tap(game, VF[c]);
		assertTrue(up(game, 0) && up(game, b));
		assertFalse(up(game, c));
		assertEquals("Mistakes : 1", text(game, R.id.counter));
		assertEquals(View.VISIBLE, game.findViewById(R.id.wrong).getVisibility());
		// After 1000 ms the mismatched pair turns back and the wrong mark is hidden, so card c can
		// then be turned.
		idle(1000);
		assertFalse(up(game, 0) || up(game, b));
		assertNotEquals(View.VISIBLE, game.findViewById(R.id.wrong).getVisibility());
		tap(game, VF[c]);
		assertTrue(up(game, c));
		assertFalse(sounds.contains(FLIP));
	}

	@Test
	public void dealtAnswersAreDistinctAndRightForEachOperation() {
		Activity menu = menu();
		int[] buttons = { R.id.add_btn, R.id.sub_btn, R.id.mul_btn, R.id.div_btn, R.id.ran_btn };
		String[] ops = { "+", "-", "X", "\u00f7", null };
		Set<String> mixed = new HashSet<>();
		for (int o = 0; o < 5; o++) {
			Activity game = tap(menu, buttons[o]);
			Set<Integer> answers = new HashSet<>();
			List<Integer> values = new ArrayList<>();
			for (int i = 0; i < 20; i++) {
				String card = text(game, TEXT[i]);
				String[] p = card.split(" ");
				if (p.length == 1) {
					answers.add(Integer.parseInt(card));
					continue;
				}
				int a = Integer.parseInt(p[0]), b = Integer.parseInt(p[2]);
				// Operands stay within 0 to 10, subtraction never goes below zero, and division
				// has a non-zero divisor that divides exactly.
				assertTrue(card, a >= 0 && a <= 10 && b >= 0 && b <= 10);
				if (ops[o] == null) mixed.add(p[1]);
				else assertEquals(ops[o], p[1]);
				if (p[1].equals("-")) assertTrue(card, a >= b);
				if (p[1].equals("\u00f7")) assertTrue(card, b > 0 && a % b == 0);
				values.add(value(card));
			}
			// Twenty cards hold ten distinct answer numbers, and the question values form the same
			// set, so every question has an answer card.
			assertEquals(10, answers.size());
			assertEquals(answers, new HashSet<>(values));
		}
		// Only the mixed game adds to this set, so that one game must show at least two different
		// operators.
		assertTrue(mixed.size() > 1);
	}
}
