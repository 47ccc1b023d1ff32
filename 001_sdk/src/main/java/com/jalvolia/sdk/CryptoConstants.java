package com.jalvolia.sdk;

import android.util.Base64;

/**
 * Values the SDK's server traffic shares: the app key sent with each request, the session
 * settings the server hands back, and the Base64 flags for embedded keys.
 */
final class CryptoConstants {
    static String appKey;
    static String token;
    static int pollInterval;
    static String reportTag;
    static final int BASE64_FLAGS = Base64.DEFAULT;
}
