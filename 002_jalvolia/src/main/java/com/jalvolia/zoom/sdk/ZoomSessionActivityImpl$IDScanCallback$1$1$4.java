package com.jalvolia.zoom.sdk;

import android.app.Activity;
import android.app.Fragment;

/**
 * Posted at 1000 ms by the ID retry setup. It removes the result fragment and calls access$1900
 * unless the activity is finishing.
 */
final class ZoomSessionActivityImpl$IDScanCallback$1$1$4 extends FragmentRemovalTask {
    private ZoomSessionActivityImpl$IDScanCallback$1$1 parent;

    ZoomSessionActivityImpl$IDScanCallback$1$1$4(ZoomSessionActivityImpl$IDScanCallback$1$1 parent, Fragment fragment) {
        super(fragment);
        this.parent = parent;
    }

    @Override
    public final void execute() {
        if(!((Activity)this.parent.parent.parent.this$0).isFinishing()) {
            this.parent.parent.parent.this$0.getFragmentManager().beginTransaction().remove(this.parent.parent.parent.this$0.resultFragment).commitAllowingStateLoss();
            ZoomSessionActivityImpl.access$1900(this.parent.parent.parent.this$0);
        }

    }
}
