package com.jalvolia.sdk;

/**
 * Deferred call to the skip handler.
 */
final class JalvoLiaSessionActivityImpl$28 implements Runnable {
    private JalvoLiaSessionActivityImpl impl;

    JalvoLiaSessionActivityImpl$28(JalvoLiaSessionActivityImpl impl) {
        this.impl = impl;
    }

    public final void run() {
        this.impl.findViewById(this.impl.skipButton.getId());
        this.impl.onSkipClicked();
    }
}
