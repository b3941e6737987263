/*
 * Stand-in for the Flurry analytics SDK, which can't be had in the form the app calls (no served
 * version has onStartSession(Context, String)). It holds only the two calls MainActivity makes and
 * sends nothing anywhere.
 */
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }
}
