package com.jalvolia.sdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Base64 for the SDK's random strings, keys and install id.
 */
final class Base64Encoder {
    static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    static byte[] decode(byte[] data, int flags) {
        return Base64.decode(data, flags);
    }

    /** Base64 of the SHA-256 of the value with the salt appended. */
    static String encode(String value, String salt) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return encode(digest.digest((value + salt).getBytes(StandardCharsets.UTF_8)));
    }
}
