/*
 * Writes session screen events to the Android log at info level under the tag JalvoLia.
 */
package com.jalvolia.sdk;

import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Logs the steps a session's screens go through.
 */
final class SessionEventLog {
    enum Event {
        READY_SCREEN_SHOWN,
        RETRY_SCREEN_FINISHED
    }

    private SessionEventLog() {
    }

    /**
     * Null parts are left out; no activity, RETRY_SCREEN_FINISHED and detail 2 log
     * "RETRY_SCREEN_FINISHED 2".
     */
    static void log(@Nullable FragmentActivityCallback activity, Event event, @Nullable Object detail) {
        Log.i("JalvoLia", (activity != null ? activity.getClass().getSimpleName() + ": " : "") + event + (detail != null ? " " + detail : ""));
    }
}
