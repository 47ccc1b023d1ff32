/*
 * Starts the hold-steady step of ID capture on the session activity reached through impl. It locks
 * the buttons, shows the hold-steady message and view, and posts HoldSteadyEndRunnable, which
 * hides that view again.
 */
package com.jalvolia.zoom.sdk;

import android.os.Handler;
import android.view.View;

final class HoldSteadyRunnable implements Runnable {
    final ZoomSessionActivityImpl impl;

    HoldSteadyRunnable(ZoomSessionActivityImpl impl) {
        this.impl = impl;
    }

    /**
     * Disables cancel, confirm and capture while hold-steady shows. The follow-up runs 100 ms
     * later.
     */
    public final void run() {
        this.impl.cancelButton.setEnabled(false);
        this.impl.confirmButton.setEnabled(false);
        this.impl.captureButton.setEnabled(false);
        this.impl.instructionText.setText(R.string.zoom_idscan_capture_hold_steady_message);
        this.impl.holdSteadyView.setVisibility(View.VISIBLE);
        (new Handler()).postDelayed(new HoldSteadyEndRunnable(this), 100L);
    }
}
