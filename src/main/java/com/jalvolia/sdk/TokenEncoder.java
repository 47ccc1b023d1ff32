package com.jalvolia.sdk;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The value of the request's authorisation header: the SHA-256 of the text, in hex.
 */
final class TokenEncoder {
    static String encode(String text) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
