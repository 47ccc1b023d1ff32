/*
 * Runs once the success result has been shown, passing the stored ID-scan next step from
 * FaceScanSuccessRunnable to the session activity through ZoomSessionActivityImpl.access$2000.
 */
package com.jalvolia.zoom.sdk;

final class FaceScanNextStepRunnable implements Runnable {
    private FaceScanSuccessRunnable parent;

    FaceScanNextStepRunnable(FaceScanSuccessRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        ZoomSessionActivityImpl.access$2000(this.parent.parent.this$0, this.parent.idScanNextStep);
    }
}
