/*
 * Posted by onFadeInComplete as a fresh 60 s timeout after the old one was cleared. When it fires,
 * it re-reads zoomTimeout from the arguments and cancels the session, and does nothing without an
 * activity.
 */
package com.jalvolia.sdk;

import android.app.Fragment;
import android.os.Bundle;

final class ZoomTimeoutRestartTask extends FragmentRunnable {
    private RetryFragment owner;

    ZoomTimeoutRestartTask(RetryFragment owner, Fragment fragment) {
        super(fragment);
        this.owner = owner;
    }

    @Override
    public void onFragmentReady() {
        FragmentActivityCallback callback = (FragmentActivityCallback) owner.getActivity();
        if (callback == null) {
            return;
        }
        Bundle args = owner.getArguments();
        owner.zoomTimeout = args.getBoolean("zoomTimeout");
        callback.cancelSession(owner.zoomTimeout);
    }
}
