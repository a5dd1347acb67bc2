/*
 * Checks two instruction screens reached from their section menus. The sight-words screen must
 * show one image decoded from the instructions drawable and close on back. The math-match screen
 * must show instr1 as its heading and a rules text holding instr2 to instr5, and its home button
 * must finish it.
 */
package com.talnoza.kidapps13in1;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnoza.kidapps13in1.MathMatch.MathMatchInstruction;
import com.talnoza.kidapps13in1.SightWords.Instruction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstructionTest {

	@Before
	public void setUp() {
		AppTestSupport.registerMedia();
	}

	@Test
	public void sightWordsInstructionOpensAndBackCloses() {
		Activity menu = AppTestSupport.tap(AppTestSupport.startApp(), R.id.sightwords_img);
		Activity instr = AppTestSupport.tap(menu, R.id.instruction);
		assertTrue(instr instanceof Instruction);
		// The picture is taken as the first child of the content frame, so the screen is expected
		// to set the ImageView itself as its content.
		ImageView picture = (ImageView) ((ViewGroup) instr.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.instructions, shadowOf(((BitmapDrawable) picture.getDrawable()).getBitmap()).getCreatedFromResId());
		// onBackPressed is called directly rather than through key events; isFinishing then shows
		// the back handling called finish.
		instr.onBackPressed();
		assertTrue(instr.isFinishing());
	}

	@Test
	public void mathMatchInstructionShowsRulesAndHomeCloses() {
		Activity menu = AppTestSupport.tap(AppTestSupport.startApp(), R.id.mathmatch_img);
		Activity instr = AppTestSupport.tap(menu, R.id.instr_mathmatch);
		assertTrue(instr instanceof MathMatchInstruction);
		assertEquals(instr.getString(R.string.instr1), ((TextView) instr.findViewById(R.id.textView5)).getText().toString());
		String rules = ((TextView) instr.findViewById(R.id.textView6)).getText().toString();
		for (int id : new int[] { R.string.instr2, R.string.instr3, R.string.instr4, R.string.instr5 }) {
			// contains rather than equals, so the rules text may join the four strings with any
			// separators or extra text.
			assertTrue(rules.contains(instr.getString(id)));
		}
		AppTestSupport.tap(instr, R.id.instr_home);
		// Home starts nothing tap can follow here, so tap returns instr itself, and isFinishing
		// checks only that finish was called.
		assertTrue(instr.isFinishing());
	}
}
