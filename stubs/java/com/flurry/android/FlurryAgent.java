/*
 * Adds one per onStartSession and drops a context's entry on its last onEndSession; the API key is
 * ignored.
 */
package com.flurry.android;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

/** Stand-in for the Flurry analytics FlurryAgent: only counts open sessions per context, sends nothing. */
public final class FlurryAgent {

	private static final Map<Context, Integer> sSessions = new WeakHashMap<>();

	private FlurryAgent() {
	}

	public static synchronized void onStartSession(Context context, String apiKey) {
		sSessions.merge(context, 1, Integer::sum);
	}

	public static synchronized void onEndSession(Context context) {
		sSessions.computeIfPresent(context, (c, n) -> n > 1 ? n - 1 : null);
	}
}
