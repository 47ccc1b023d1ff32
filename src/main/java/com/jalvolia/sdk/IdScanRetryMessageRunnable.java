/*
 * Shows the unsuccessful ID result with the server's message. When the result view calls back,
 * IdScanRetrySetupRunnable takes over and reads retryMode through this object.
 */
package com.jalvolia.sdk;

final class IdScanRetryMessageRunnable implements Runnable {
    private String unsuccessMessage;
    final JalvoLiaIDScanRetryMode retryMode;
    final JalvoLiaSessionActivityImpl.IDScanCallback parent;

    IdScanRetryMessageRunnable(JalvoLiaSessionActivityImpl.IDScanCallback parent, String unsuccessMessage, JalvoLiaIDScanRetryMode retryMode) {
        this.parent = parent;
        this.unsuccessMessage = unsuccessMessage;
        this.retryMode = retryMode;
    }

    public final void run() {
        // If there is no result fragment, nothing is shown and no retry is set up.
        if(this.parent.impl.resultView != null) {
            this.parent.impl.resultView.showResultMessage(false, this.unsuccessMessage, new IdScanRetrySetupRunnable(this));
        }
    }
}
