/*
 * On face-scan success, asks the activity's result fragment to show a success result and gives it
 * a FaceScanNextStepRunnable, which forwards the stored ID-scan next step.
 */
package com.jalvolia.zoom.sdk;

final class FaceScanSuccessRunnable implements Runnable {
    final ZoomIDScanNextStep idScanNextStep;
    final ZoomSessionActivityImpl.FaceScanCallback parent;

    FaceScanSuccessRunnable(ZoomSessionActivityImpl.FaceScanCallback parent, ZoomIDScanNextStep idScanNextStep) {
        this.parent = parent;
        this.idScanNextStep = idScanNextStep;
    }

    public final void run() {
        // With no result fragment, nothing is shown and the next step is never forwarded.
        if(this.parent.this$0.resultFragment != null) {
            this.parent.this$0.resultFragment.showResult(true, new FaceScanNextStepRunnable(this));
        }
    }
}
