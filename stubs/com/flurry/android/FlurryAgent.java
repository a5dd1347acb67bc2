/*
 * Stand-in for the Flurry analytics service: the served library has no onStartSession(Context, String).
 * It takes the app's session calls and sends nothing anywhere.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}
}
