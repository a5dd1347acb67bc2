/*
 * Shared helpers that the tests start from. registerMedia empties the sound log and the stored
 * preferences, and makes the shadowed MediaPlayer record every data source it is given. startApp
 * builds the main menu. tap clicks a view, runs the main looper's due work, and builds and resumes
 * any activity the click started. sounds is static, so it keeps entries across tests unless
 * registerMedia runs in each test's setup.
 */
package com.talnoza.kidapps13in1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part of a run: media registered with the host, MainMenu started, taps followed. */
public final class AppTestSupport {

	/** Every sound asked of MediaPlayer, as android.resource://<package>/raw/<name>. */
	public static final List<String> sounds = new ArrayList<>();

	public static void registerMedia() {
		sounds.clear();
		// Clearing the "MyPreferences" file keeps settings that an earlier test saved, such as
		// sound off, out of the next test; commit writes before returning.
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0).edit().clear().commit();
		ShadowMediaPlayer.setMediaInfoProvider(ds -> {
			sounds.add(soundName(ds));
			// Every source is reported as 100 ms long with no preparation delay, so players can
			// prepare and finish as soon as the looper is idled.
			return new ShadowMediaPlayer.MediaInfo(100, 0);
		});
	}

	private static String soundName(DataSource ds) {
		try {
			// DataSource keeps its source string in a private field with no getter, so reflection
			// reads it; if that field is missing, the failure surfaces as IllegalStateException.
			Field f = DataSource.class.getDeclaredField("dataSource");
			f.setAccessible(true);
			String s = (String) f.get(ds);
			String byId = "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/";
			if (s.startsWith(byId) && s.substring(byId.length()).matches("\\d+")) {
				int id = Integer.parseInt(s.substring(byId.length()));
				return byId + "raw/" + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
			}
			return s;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public static MainMenu startApp() {
		return Robolectric.buildActivity(MainMenu.class).setup().get();
	}

	/** Taps the view; returns the activity that the tap started (taken to resumed), else a. */
	public static Activity tap(Activity a, int viewId) {
		a.findViewById(viewId).performClick();
		// idle(0) runs only tasks already due on the main looper, so work the click posted without
		// delay is done before the started intent is read.
		idle(0);
		Intent next = shadowOf(a).getNextStartedActivity();
		// An intent with no component is meant for another app, such as mail, and is not built;
		// the caller's own activity comes back instead.
		if (next == null || next.getComponent() == null) {
			return a;
		}
		return start(next);
	}

	public static Activity start(Intent intent) {
		// setup() takes the new activity through create, start and resume; the activity that made
		// the tap is not paused or stopped.
		return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	public static Class<? extends Activity> activityClass(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
