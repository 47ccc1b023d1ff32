/*
 * Builds the owner's LightModeDetector from its activity; startLightModeDetection runs it on the
 * AsyncTask thread pool.
 */
package com.jalvolia.sdk;

final class LightModeProbe implements Runnable {
    private SessionDialogFragment owner;


    LightModeProbe(SessionDialogFragment owner) {
        this.owner = owner;
    }

    @Override public final void run() {
        owner.lightModeDetector = new LightModeDetector((JalvoLiaSessionActivity) owner.getActivity());
    }
}
