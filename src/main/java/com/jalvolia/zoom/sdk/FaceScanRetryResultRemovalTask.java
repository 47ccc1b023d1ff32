/*
 * Delayed task that removes the session's result fragment after the retry or lockout screen is up,
 * reaching the activity through the parent runnable's chain of outer references.
 */
package com.jalvolia.zoom.sdk;

import android.app.Fragment;

final class FaceScanRetryResultRemovalTask extends FragmentRemovalTask {
    private FaceScanRetryScreenRunnable parent;

    FaceScanRetryResultRemovalTask(FaceScanRetryScreenRunnable parent, Fragment fragment) {
        super(fragment);
        this.parent = parent;
    }

    @Override
    final void execute() {
        // It removes whatever resultFragment holds when it runs, and does nothing once the
        // activity is finishing; commitAllowingStateLoss lets the removal go through even after
        // state was saved.
        if(!this.parent.parent.this$1.this$0.isFinishing()) {
            this.parent.parent.this$1.this$0.getFragmentManager().beginTransaction().remove(this.parent.parent.this$1.this$0.resultFragment).commitAllowingStateLoss();
            ZoomSessionActivityImpl.access$1900(this.parent.parent.this$1.this$0);
        }

    }
}
