package com.jalvolia.zoom.sdk;

/**
 * Shows the unsuccessful ID scan message. Its completion runs the retry-or-finish step with this
 * retry mode.
 */
final class ZoomSessionActivityImpl$IDScanCallback$1 implements Runnable {
    private String unsuccessMessage;
    final ZoomIDScanRetryMode zoomIDScanRetryMode;
    final ZoomSessionActivityImpl.IDScanCallback parent;

    ZoomSessionActivityImpl$IDScanCallback$1(ZoomSessionActivityImpl.IDScanCallback parent, String unsuccessMessage, ZoomIDScanRetryMode zoomIDScanRetryMode) {
        this.parent = parent;
        this.unsuccessMessage = unsuccessMessage;
        this.zoomIDScanRetryMode = zoomIDScanRetryMode;
    }

    public final void run() {
        // With no result fragment, nothing is shown and neither a retry nor a finish follows.
        if(this.parent.this$0.resultFragment != null) {
            this.parent.this$0.resultFragment.showResultWithMessage(false, this.unsuccessMessage, new ZoomSessionActivityImpl$IDScanCallback$1$1(this));
        }
    }
}
