/*
 * Keeps a per-app count of failed tries in private shared preferences opened through the
 * application context. recordFailedTry adds one, isLockedOut compares the count with
 * MAX_FAILED_TRIES, and resetLockout deletes the key so reads fall back to 0.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts an app's failed face scans on the device and locks it out at the limit. */
final class LockoutUtils {
    static final int MAX_FAILED_TRIES = 5;
    private static final String PREFERENCES = "jalvolia_lockout";
    private static final String FAILED_TRIES = "failedTries";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    static boolean isLockedOut(Context context) {
        // With the limit of 5, the fifth recorded failure locks out, since 5 >= 5.
        return preferences(context).getInt(FAILED_TRIES, 0) >= MAX_FAILED_TRIES;
    }

    static void recordFailedTry(Context context) {
        SharedPreferences preferences = preferences(context);
        preferences.edit().putInt(FAILED_TRIES, preferences.getInt(FAILED_TRIES, 0) + 1).apply();
    }

    static void resetLockout(Context context) {
        preferences(context).edit().remove(FAILED_TRIES).apply();
    }

    private LockoutUtils() {
    }
}
