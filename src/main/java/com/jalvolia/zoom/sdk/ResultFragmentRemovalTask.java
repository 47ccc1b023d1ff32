/*
 * Delayed task that removes the activity's current result fragment and then calls
 * ZoomSessionActivityImpl.access$1900; it does neither once the activity is finishing.
 */
package com.jalvolia.zoom.sdk;

import android.app.Fragment;
import android.app.FragmentTransaction;

final class ResultFragmentRemovalTask extends FragmentRemovalTask {
    private ZoomSessionActivityImpl activity;

    ResultFragmentRemovalTask(ZoomSessionActivityImpl activity, Fragment fragment) {
        super(fragment);
        this.activity = activity;
    }

    @Override
    public final void execute() {
        if(!this.activity.isFinishing()) {
            FragmentTransaction transaction = this.activity.getFragmentManager().beginTransaction();
            // A null resultFragment skips only the removal, and access$1900 still runs;
            // commitAllowingStateLoss avoids failing after state was saved.
            if(this.activity.resultFragment != null && !this.activity.isFinishing()) {
                transaction.remove(this.activity.resultFragment).commitAllowingStateLoss();
            }

            ZoomSessionActivityImpl.access$1900(this.activity);
        }

    }
}
