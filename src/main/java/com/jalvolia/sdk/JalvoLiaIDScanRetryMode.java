package com.jalvolia.sdk;

/**
 * Which side of the document a retried ID scan captures again.
 */
public enum JalvoLiaIDScanRetryMode {
    FRONT,
    BACK
}
