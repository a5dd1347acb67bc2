/*
 * Drives the sight-words section under Robolectric: from app start it picks a level and a group,
 * launches WordDisplay from the intent the group click started, and reads the word, the phrase and
 * the index views as one string. Stepping left and right is checked to wrap across the 25 words.
 * After the display is finished and destroyed, reopening the same group must resume at its last
 * word, while another group or level starts at word 1.
 */
package com.talnoza.kidapps13in1;

import static com.talnoza.kidapps13in1.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.talnoza.kidapps13in1.SightWords.WordDisplay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 10: level, group, word display with wrap-around and the position kept per level and group. */
@RunWith(RobolectricTestRunner.class)
public class SightWordsTest {

	@Before
	public void setUp() {
		registerMedia();
	}

	private static ActivityController<WordDisplay> open(Activity groups, int group) {
		groups.findViewById(group).performClick();
		// The intent comes from the shadow's queue of started activities, so each call needs its
		// own fresh click; setup takes the activity through create, start and resume.
		return Robolectric.buildActivity(WordDisplay.class, shadowOf(groups).getNextStartedActivity()).setup();
	}

	/** word | phrase | index, with the underlined part of the phrase in [brackets]. */
	private static String shown(Activity w) {
		Spanned s = (Spanned) ((TextView) w.findViewById(R.id.txtSen)).getText();
		UnderlineSpan[] u = s.getSpans(0, s.length(), UnderlineSpan.class);
		String p = s.toString();
		// Brackets are added only when there is exactly one underline span; with none or several
		// spans the phrase stays plain and the bracketed expectations fail.
		if (u.length == 1) {
			p = p.substring(0, s.getSpanStart(u[0])) + "[" + p.substring(s.getSpanStart(u[0]), s.getSpanEnd(u[0])) + "]"
					+ p.substring(s.getSpanEnd(u[0]));
		}
		return ((TextView) w.findViewById(R.id.txtWord)).getText() + " | " + p + " | "
				+ ((TextView) w.findViewById(R.id.txtIndex)).getText();
	}

	@Test
	public void wordsWrapAndPositionIsKeptPerLevelAndGroup() {
		Activity menu = tap(startApp(), R.id.sightwords_img);
		Activity groups = tap(menu, R.id.level2);
		ActivityController<WordDisplay> c = open(groups, R.id.group3);
		WordDisplay w = c.get();
		assertEquals("may | [may] come to | 1 of 25", shown(w));
		// Left from word 1 wraps to word 25 ("please"), and right from 25 wraps back to 1.
		tap(w, R.id.left);
		assertEquals("please | [please] come to | 25 of 25", shown(w));
		tap(w, R.id.right);
		assertEquals("may | [may] come to | 1 of 25", shown(w));
		tap(w, R.id.right);
		assertEquals("let | he [let] us | 2 of 25", shown(w));
		tap(w, R.id.backFromWord);
		assertTrue(w.isFinishing());
		// The activity is destroyed before reopening, so the kept position must outlive this
		// instance.
		c.pause().stop().destroy();

		assertEquals("let | he [let] us | 2 of 25", shown(open(groups, R.id.group3).get()));
		// Group 4 of the same level still starts at 1, so positions are kept per group, not per
		// level.
		assertEquals("1 of 25", ((TextView) open(groups, R.id.group4).get().findViewById(R.id.txtIndex)).getText());
		Activity level1 = tap(menu, R.id.level1);
		assertEquals("the | [the] little boy | 1 of 25", shown(open(level1, R.id.group1).get()));
	}
}
