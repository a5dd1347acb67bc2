/*
 * Opens each of the four flash-math operations from the section menu and plays two questions per
 * operation. A question must read "a op b = ?" and differ from the one before, and next must stay
 * hidden until the answer sign is tapped. After that tap the text shows the result computed here
 * from the parsed operands, and next appears.
 */
package com.talnoza.kidapps13in1;

import static com.talnoza.kidapps13in1.AppTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 11: each operation shows "a op b = ?", the answer sign shows the result, next moves on. */
@RunWith(RobolectricTestRunner.class)
public class FlashMathTest {

	@Before
	public void setUp() {
		registerMedia();
	}

	@Test
	public void questionAnswerNextForEachOperation() {
		int[] ids = { R.id.addition, R.id.subtraction, R.id.multiple, R.id.division };
		// Multiplication is shown as a capital X and division as the ÷ character, so these must
		// match the screen text exactly.
		String[] ops = { "+", "-", "X", "\u00f7" };
		Activity menu = tap(startApp(), R.id.flashmath_img);
		for (int i = 0; i < ids.length; i++) {
			Activity card = tap(menu, ids[i]);
			TextView exp = (TextView) card.findViewById(R.id.firstNumber);
			View next = card.findViewById(R.id.next_btn);
			// Starting from an empty string lets the first question pass the not-equal check,
			// since a question never matches an empty text.
			String before = "";
			for (int q = 0; q < 2; q++) {
				String question = exp.getText().toString();
				Matcher m = Pattern.compile("(\\d+) " + Pattern.quote(ops[i]) + " (\\d+) = \\?").matcher(question);
				assertTrue(question, m.matches());
				assertNotEquals(before, question);
				assertEquals(View.INVISIBLE, next.getVisibility());
				int a = Integer.parseInt(m.group(1)), b = Integer.parseInt(m.group(2));
				int r = i == 0 ? a + b : i == 1 ? a - b : i == 2 ? a * b : a / b;
				// Results must not be negative, and division must come out exact; "7 ÷ 2 = ?"
				// would fail here because 7 % 2 is 1.
				assertTrue(question, r >= 0 && (i != 3 || a % b == 0));
				tap(card, R.id.anssign);
				assertEquals(a + " " + ops[i] + " " + b + " = " + r, exp.getText().toString());
				assertEquals(View.VISIBLE, next.getVisibility());
				tap(card, R.id.next_btn);
				before = question;
			}
		}
	}
}
