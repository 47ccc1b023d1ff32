/*
 * Looks up the capture button's view by its id, then calls onCaptureClicked on the session
 * activity.
 */
package com.jalvolia.sdk;

/**
 * Deferred call to the capture handler.
 */
final class CaptureClickRunnable implements Runnable {
    private JalvoLiaSessionActivityImpl impl;

    CaptureClickRunnable(JalvoLiaSessionActivityImpl impl) {
        this.impl = impl;
    }

    public final void run() {
        this.impl.findViewById(this.impl.captureButton.getId());
        this.impl.onCaptureClicked();
    }
}
