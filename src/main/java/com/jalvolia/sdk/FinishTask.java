/*
 * Passed to fadeOutThen on the retry screen's final exit request; if the owner still has an
 * activity, that activity is told the retry screen finished and the event is logged.
 */
package com.jalvolia.sdk;

import android.app.Fragment;

final class FinishTask extends FragmentRunnable {

    FinishTask(RetryFragment owner, Fragment fragment) {
        super(fragment);
        this.owner = owner;
    }

    private RetryFragment owner;

    @Override
    void onFragmentReady() {
        final FragmentActivityCallback callback = (FragmentActivityCallback) owner.getActivity();
        if (callback != null) {
            callback.onRetryScreenFinished();
            SessionEventLog.log(callback, SessionEventLog.Event.RETRY_SCREEN_FINISHED, null);
        }
    }

}
