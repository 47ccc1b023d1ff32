/*
 * Runnable that calls ZoomSessionActivityImpl.access$4000 on the activity it was built with, so
 * that call can be posted or delayed.
 */
package com.jalvolia.zoom.sdk;

final class ZoomSessionActivityImpl$19 implements Runnable {
    private ZoomSessionActivityImpl activity;

    ZoomSessionActivityImpl$19(ZoomSessionActivityImpl activity) {
        this.activity = activity;
    }

    public final void run() {
        ZoomSessionActivityImpl.access$4000(this.activity);
    }
}
