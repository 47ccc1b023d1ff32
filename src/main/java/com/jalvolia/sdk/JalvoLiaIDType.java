package com.jalvolia.sdk;

/**
 * The kind of identity document scanned.
 */
public enum JalvoLiaIDType {
    ID_CARD,
    PASSPORT
}
