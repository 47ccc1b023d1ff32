/*
 * Restarts the retry content's slideshow from its first image; it is posted 10 ms after
 * ReadyScreenTask runs outside phase 1.
 */
package com.jalvolia.sdk;

import android.app.Fragment;

final class ReadyScreenResetTask extends FragmentRunnable {
    private ReadyScreenTask parent;

    ReadyScreenResetTask(ReadyScreenTask parent, Fragment fragment) {
        super(fragment);
        this.parent = parent;
    }

    @Override
    public void onFragmentReady() {
        parent.retryFragment.contentFragment.slideshowView.start();
    }
}
