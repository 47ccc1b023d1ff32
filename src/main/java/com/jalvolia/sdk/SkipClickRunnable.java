package com.jalvolia.sdk;

/**
 * Deferred call to the skip handler.
 */
final class SkipClickRunnable implements Runnable {
    private JalvoLiaSessionActivityImpl impl;

    SkipClickRunnable(JalvoLiaSessionActivityImpl impl) {
        this.impl = impl;
    }

    public final void run() {
        this.impl.findViewById(this.impl.captureButton.getId());
        this.impl.onCaptureClicked();
    }
}
