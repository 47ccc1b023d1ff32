package com.jalvolia.sdk;

import android.app.Activity;

/**
 * The session activity as its fragments, timers and camera call it back.
 */
abstract class FragmentActivityCallback extends Activity {
    enum PermissionState {
        GRANTED,
        DENIED,
        NOT_DETERMINED
    }

    IdImages idImages;

    abstract void cancelSession(boolean timedOut);

    abstract void onRetryScreenFinished();

    abstract void onUploadTimeout();

    abstract void onDialogCancelled(boolean cancelled);

    abstract void onDialogExit();

    abstract void reportError(String message);
}
