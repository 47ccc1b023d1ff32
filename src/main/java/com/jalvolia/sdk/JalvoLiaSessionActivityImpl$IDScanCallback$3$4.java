package com.jalvolia.sdk;

/**
 * Runs once the ID scan's success result has been shown: the session ends successfully.
 */
final class JalvoLiaSessionActivityImpl$IDScanCallback$3$4 implements Runnable {
    private JalvoLiaSessionActivityImpl$IDScanCallback$3 parent;

    JalvoLiaSessionActivityImpl$IDScanCallback$3$4(JalvoLiaSessionActivityImpl$IDScanCallback$3 parent) {
        this.parent = parent;
    }

    public final void run() {
        this.parent.parent.impl.finishSession(JalvoLiaSessionStatus.SESSION_COMPLETED_SUCCESSFULLY);
    }
}
