package com.jalvolia.sdk;

/**
 * Runs once the ID scan's success result has been shown: the session ends successfully.
 */
final class IdScanSuccessFinishRunnable implements Runnable {
    private IdScanSuccessRunnable parent;

    IdScanSuccessFinishRunnable(IdScanSuccessRunnable parent) {
        this.parent = parent;
    }

    public final void run() {
        this.parent.parent.impl.finishSession(JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY);
    }
}
