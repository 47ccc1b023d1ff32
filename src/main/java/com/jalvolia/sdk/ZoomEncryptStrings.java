package com.jalvolia.sdk;

/**
 * Marks the classes that carry their own hidden-string decoder.
 */
interface ZoomEncryptStrings {
}
