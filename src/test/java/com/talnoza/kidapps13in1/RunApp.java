/*
 * Runs the app from the command line. It performs the comma-separated steps from the steps
 * property on the top activity, keeping its own stack of activity controllers in place of the task
 * back stack. It then prints the visible texts, images and recorded sounds. After each step the
 * looper runs, and follow pushes started activities, applies CLEAR_TOP, and pops finished ones
 * until nothing changes. A step is back, type:id=text, pick:id=index, swipe:left or swipe:right,
 * draw, wait:ms, or a view id name to click.
 */
package com.talnoza.kidapps13in1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app at MainMenu and performs -Dsteps (see README), then prints what the screen shows.
 * Run with: mvn -B -q test -Dtest=RunApp -Dsteps=abc_img,learnAlphabet,swipe:left
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	/**
	 * push, peek and pop all work on the head of the deque, so the head is the activity on top.
	 */
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

	@Test
	public void run() {
		AppTestSupport.registerMedia();
		stack.push(Robolectric.buildActivity(MainMenu.class).setup());
		// With no steps property the split gives a single empty string, which is skipped, so only
		// the main menu is printed.
		String steps = System.getProperty("steps", "");
		for (String step : steps.split(",")) {
			if (step.isEmpty()) {
				continue;
			}
			System.out.println("> " + step);
			perform(top(), step.trim());
			AppTestSupport.idle(0);
			follow();
		}
		print(top());
	}

	private Activity top() {
		return stack.peek().get();
	}

	private void perform(Activity a, String step) {
		// arg is everything after the first colon, so "wait:500" gives "500"; a step with no colon
		// gets "".
		String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
		if (step.equals("back")) {
			// Both down and up are sent because the platform runs back handling on the up that
			// follows a tracked down.
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		} else if (step.startsWith("type:")) {
			((EditText) view(a, arg.split("=")[0])).setText(arg.split("=", 2)[1]);
		} else if (step.startsWith("pick:")) {
			((Spinner) view(a, arg.split("=")[0])).setSelection(Integer.parseInt(arg.split("=")[1]));
		} else if (step.startsWith("swipe:")) {
			// swipe:left drags from 80% to 20% of the width; any other swipe argument drags from
			// 20% to 80%.
			drag(a, arg.equals("left") ? 0.8f : 0.2f, arg.equals("left") ? 0.2f : 0.8f, 5);
		} else if (step.equals("draw")) {
			// draw is a slower drag from 30% to 70% of the width with 20 moves.
			drag(a, 0.3f, 0.7f, 20);
		} else if (step.startsWith("wait:")) {
			AppTestSupport.idle(Long.parseLong(arg));
		} else {
			view(a, step).performClick();
		}
	}

	private View view(Activity a, String idName) {
		// A name with no view on the current screen ends in the IllegalArgumentException below,
		// which names the screen.
		int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
		View v = a.findViewById(id);
		if (v == null) {
			throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getName());
		}
		return v;
	}

	private void drag(Activity a, float fromX, float toX, int moves) {
		View root = a.getWindow().getDecorView();
		// When layout has not sized the decor view, 480 by 800 is assumed, so the drag runs at y
		// 400.
		float w = root.getWidth() > 0 ? root.getWidth() : 480, y = (root.getHeight() > 0 ? root.getHeight() : 800) / 2f;
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX * w, y, 0));
		for (int i = 1; i <= moves; i++) {
			// Each move is a straight-line step between the end points; swipe:left on 480 pixels
			// puts move 1 at (0.8 - 0.6 × 1 / 5) × 480 = 326.4.
			float x = (fromX + (toX - fromX) * i / moves) * w;
			a.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
		}
		// The lift comes 10 ms after the last move, at the end point.
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + moves * 10 + 10, MotionEvent.ACTION_UP, toX * w, y, 0));
	}

	/** Follows an activity that was started (clearing down to its class for CLEAR_TOP), or goes back to the one below after finish. */
	private void follow() {
		while (true) {
			Activity a = top();
			Intent next = shadowOf(a).getNextStartedActivity();
			// An intent without a component goes to another app, so it is printed but not
			// followed; the loop then reads the next started intent.
			if (next != null && next.getComponent() == null) {
				System.out.println("intent for another app: " + next.getAction() + " " + extras(next.getExtras()));
			} else if (next != null) {
				Class<? extends Activity> c = AppTestSupport.activityClass(next);
				// The current top is paused and stopped before the new one is built, as when a
				// screen is covered.
				stack.peek().pause().stop();
				// With CLEAR_TOP and an instance of that class on the stack, everything above it
				// is destroyed, then that instance too, and a new one is pushed, so the target is
				// rebuilt instead of reused.
				if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.stream().anyMatch(s -> s.get().getClass() == c)) {
					while (stack.peek().get().getClass() != c) stack.pop().destroy();
					stack.pop().destroy();
				}
				stack.push(Robolectric.buildActivity(c, next).setup());
			} else if (a.isFinishing() && stack.size() > 1) {
				stack.pop().pause().stop().destroy();
				while (stack.peek().get().isFinishing() && stack.size() > 1) stack.pop().destroy();
				stack.peek().restart().resume();
			} else {
				// The loop stops once the top has started nothing and is not finishing, or is the
				// only activity left.
				return;
			}
		}
	}

	private static String extras(Bundle b) {
		StringBuilder s = new StringBuilder();
		for (String k : b == null ? java.util.Collections.<String>emptySet() : b.keySet()) {
			Object v = b.get(k);
			// String arrays are joined with semicolons, so an address list such as EXTRA_EMAIL
			// prints in full.
			s.append(k).append('=').append(v instanceof String[] ? String.join(";", (String[]) v) : v).append(' ');
		}
		return s.toString().trim();
	}

	private void print(Activity a) {
		System.out.println("activity: " + a.getClass().getName());
		printViews(a, a.getWindow().getDecorView());
		System.out.println("sounds: " + AppTestSupport.sounds);
	}

	private void printViews(Activity a, View v) {
		// isShown is false for a hidden view or any view under a hidden parent, so whole hidden
		// subtrees are skipped.
		if (!v.isShown()) {
			return;
		}
		// An id whose top byte is 0x7f belongs to the app's own resources and can be named; any
		// other id prints as "-".
		String name = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? a.getResources().getResourceEntryName(v.getId()) : "-";
		if (v instanceof TextView) {
			System.out.println("text " + name + ": " + ((TextView) v).getText()
					+ resource(" background ", v.getBackground()));
		} else if (v instanceof ImageView) {
			Drawable d = ((ImageView) v).getDrawable();
			// A bitmap decoded from a resource gives that id; otherwise -1, and the drawable's own
			// resource id is tried through resource.
			int res = d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null
					? shadowOf(((BitmapDrawable) d).getBitmap()).getCreatedFromResId() : -1;
			System.out.println("image " + name + ":" + (res > 0 ? " " + a.getResources().getResourceEntryName(res)
					: resource(" ", d)) + resource(" background ", v.getBackground()));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				printViews(a, ((ViewGroup) v).getChildAt(i));
			}
		}
	}

	private static String resource(String label, Drawable d) {
		// 0 stands for no drawable or a drawable not made from a resource, and then nothing is
		// printed.
		int res = d == null ? 0 : shadowOf(d).getCreatedFromResId();
		return res > 0 ? label + org.robolectric.RuntimeEnvironment.getApplication().getResources().getResourceEntryName(res) : "";
	}
}
