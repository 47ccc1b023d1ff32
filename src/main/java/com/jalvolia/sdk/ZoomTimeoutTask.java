/*
 * The 60 s timeout posted in RetryFragment.onCreate. Once it fires, if the fragment is added and
 * has an activity, it reloads zoomTimeout from the arguments into the fragment and cancels the
 * session with it.
 */
package com.jalvolia.sdk;

import android.app.Fragment;
import android.os.Bundle;

final class ZoomTimeoutTask extends FragmentRunnable {

    private RetryFragment owner;

    ZoomTimeoutTask(RetryFragment owner, Fragment fragment) {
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
