package com.jalvolia.sdk;

import android.app.Activity;
import android.app.Fragment;

/**
 * Posted at 1000 ms by the ID retry setup. It removes the result fragment and calls onResultViewRemoved
 * unless the activity is finishing.
 */
final class JalvoLiaSessionActivityImpl$IDScanCallback$1$1$4 extends FragmentRunnable {
    private JalvoLiaSessionActivityImpl$IDScanCallback$1$1 parent;

    JalvoLiaSessionActivityImpl$IDScanCallback$1$1$4(JalvoLiaSessionActivityImpl$IDScanCallback$1$1 parent, Fragment fragment) {
        super(fragment);
        this.parent = parent;
    }

    @Override
    public final void onFragmentReady() {
        if(!((Activity)this.parent.parent.parent.impl).isFinishing()) {
            this.parent.parent.parent.impl.getFragmentManager().beginTransaction().remove(this.parent.parent.parent.impl.resultView).commitAllowingStateLoss();
            JalvoLiaSessionActivityImpl.onResultViewRemoved(this.parent.parent.parent.impl);
        }

    }
}
