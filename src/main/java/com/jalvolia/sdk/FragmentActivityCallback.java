package com.jalvolia.sdk;

import android.app.Activity;
import android.os.Bundle;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screens read their texts through TextResources: the SDK's strings, as overridden by
        // the app's resources and any override map.
        TextResources.initResources(this);
    }

    abstract void cancelSession(boolean timedOut);

    abstract void onRetryScreenFinished();

    abstract void onUploadTimeout();

    abstract void onDialogCancelled(boolean cancelled);

    abstract void onDialogExit();

    abstract void reportError(String message);
}
