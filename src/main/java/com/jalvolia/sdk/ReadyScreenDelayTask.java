/*
 * Started 500 ms after the ready screen appears at phase 1; it queues the oval alpha transition on
 * the background view's message queue.
 */
package com.jalvolia.sdk;

import android.app.Fragment;

final class ReadyScreenDelayTask extends FragmentRunnable {
    private ReadyScreenTask parent;

    ReadyScreenDelayTask(ReadyScreenTask parent, Fragment fragment) {
        super(fragment);
        this.parent = parent;
    }

    @Override
    public void onFragmentReady() {
        parent.retryFragment.backgroundView.postDelayed(new OvalAlphaTransitionTask(parent.retryFragment.backgroundView), 0L);
    }
}
