package com.jalvolia.sdk;

import android.app.Fragment;

/**
 * Posted at 1000 ms by the ID retry setup. It removes the result fragment and calls onResultViewRemoved
 * unless the activity is finishing.
 */
final class IdScanRetryResultRemovalTask extends FragmentRunnable {
    private IdScanRetrySetupRunnable parent;

    IdScanRetryResultRemovalTask(IdScanRetrySetupRunnable parent, Fragment fragment) {
        super(fragment);
        this.parent = parent;
    }

    @Override
    public final void onFragmentReady() {
        if(!this.parent.parent.parent.impl.isFinishing()) {
            this.parent.parent.parent.impl.getFragmentManager().beginTransaction().remove(this.parent.parent.parent.impl.resultView).commitAllowingStateLoss();
            JalvoLiaSessionActivityImpl.onResultViewRemoved(this.parent.parent.parent.impl);
        }

    }
}
