/*
 * Ends the hold-steady phase of ID scanning: hides the hold-steady view and the capture overlay,
 * and posts an IdScanView$5 task on the ID scan view.
 */
package com.jalvolia.zoom.sdk;

import android.view.View;

final class HoldSteadyEndRunnable implements Runnable {
    private HoldSteadyRunnable parent;

    HoldSteadyEndRunnable(HoldSteadyRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        this.parent.impl.holdSteadyView.setVisibility(View.INVISIBLE);
        // A zero delay still queues the task behind pending messages instead of running it inline.
        this.parent.impl.idScanView.postDelayed(new IdScanView$5(this.parent.impl.idScanView), 0L);
        this.parent.impl.captureOverlay.setVisibility(View.INVISIBLE);
    }
}
