package com.jalvolia.sdk;

/**
 * Tells the session activity, on its UI thread, that the light-mode check has finished.
 */
final class LightModeFinishedRunnable implements Runnable {
    private final JalvoLiaSessionActivity activity;

    LightModeFinishedRunnable(JalvoLiaSessionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onLightModeDetected();
    }
}
