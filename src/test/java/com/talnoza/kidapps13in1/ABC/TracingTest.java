/*
 * Drives the ABC letter-tracing and number-tracing screens, reached from the main menu. It checks
 * that each screen opens on its first item and that a finger drag leaves a stroke on the top
 * drawing layer. It checks that erase swaps in a new layer without moving off the item, that
 * previous wraps from the first item to the last, and that next wraps back. Both tests lean on
 * drawingIn, which asserts the layer is empty before its drag and filled after. So every call also
 * proves that the page change or erase just before it left a fresh layer.
 */
package com.talnoza.kidapps13in1.ABC;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talnoza.kidapps13in1.AppTestSupport;
import com.talnoza.kidapps13in1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TracingTest {

	@Before
	public void setUp() {
		AppTestSupport.registerMedia();
	}

	/** The Drawing on top of the frame: a new one is empty, a finger drag on the screen draws on it. */
	private static Drawing drawingIn(Activity a, int frameId) {
		FrameLayout frame = (FrameLayout) a.findViewById(frameId);
		// The last child is the topmost view in the frame, so that is where the drawing layer is
		// looked for; the cast throws ClassCastException if another view sits on top.
		Drawing d = (Drawing) frame.getChildAt(frame.getChildCount() - 1);
		assertTrue(d.path.isEmpty());
		int[] at = new int[2];
		frame.getLocationInWindow(at);
		// The drag starts at the frame's centre in window coordinates, so the down event lands
		// inside the frame; a frame at (0, 100) sized 480 by 400 gives a start of (240, 300), then
		// moves to (270, 340) and lifts at (290, 360).
		float x = at[0] + frame.getWidth() / 2f, y = at[1] + frame.getHeight() / 2f;
		// All three events share the down time t and follow it by 0, 10 and 20 ms, so the view
		// receives them as one gesture.
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 30, y + 40, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 50, y + 60, 0));
		assertFalse(d.path.isEmpty());
		return d;
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void letterTracingWrapsAndErases() {
		Activity abc = AppTestSupport.tap(AppTestSupport.startApp(), R.id.abc_img);
		Activity t = AppTestSupport.tap(abc, R.id.letterTracing);
		assertTrue(t instanceof LearnLetterTracing);
		assertEquals("A", text(t, R.id.capitalLetterTraceText));
		assertEquals("a", text(t, R.id.smallLetterTraceText));
		Drawing first = drawingIn(t, R.id.letterTraceLinearView);

		AppTestSupport.tap(t, R.id.letterTraceErase);
		// assertNotSame shows that erase put a new view object in place rather than clearing the
		// old path, and drawingIn's empty check then shows the new layer starts blank.
		assertNotSame(first, drawingIn(t, R.id.letterTraceLinearView));
		assertEquals("A", text(t, R.id.capitalLetterTraceText));

		AppTestSupport.tap(t, R.id.letterTracePrev);
		// Previous from A gives Z and z, so the alphabet wraps at its start.
		assertEquals("Z", text(t, R.id.capitalLetterTraceText));
		assertEquals("z", text(t, R.id.smallLetterTraceText));
		drawingIn(t, R.id.letterTraceLinearView);

		AppTestSupport.tap(t, R.id.letterTraceNext);
		assertEquals("A", text(t, R.id.capitalLetterTraceText));
		assertEquals("a", text(t, R.id.smallLetterTraceText));
		drawingIn(t, R.id.letterTraceLinearView);
	}

	@Test
	public void numberTracingWrapsAndErases() {
		Activity abc = AppTestSupport.tap(AppTestSupport.startApp(), R.id.abc_img);
		Activity t = AppTestSupport.tap(abc, R.id.numberTracing);
		assertTrue(t instanceof LearnNumberTracing);
		// The expected numbers come from the same string array resource the screen reads, so the
		// test holds whatever that array contains; num.length - 1 is where previous must wrap to.
		String[] num = t.getResources().getStringArray(R.array.numbers);
		assertEquals(num[0], text(t, R.id.numberTraceText));
		Drawing first = drawingIn(t, R.id.numberTraceLinearView);

		AppTestSupport.tap(t, R.id.numberTraceErase);
		assertNotSame(first, drawingIn(t, R.id.numberTraceLinearView));
		assertEquals(num[0], text(t, R.id.numberTraceText));

		AppTestSupport.tap(t, R.id.numberTracePrev);
		assertEquals(num[num.length - 1], text(t, R.id.numberTraceText));
		drawingIn(t, R.id.numberTraceLinearView);

		AppTestSupport.tap(t, R.id.numberTraceNext);
		assertEquals(num[0], text(t, R.id.numberTraceText));
		drawingIn(t, R.id.numberTraceLinearView);
	}
}
