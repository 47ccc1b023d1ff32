package com.jalvolia.sdk;

import java.security.SecureRandom;

import javax.crypto.Cipher;

/**
 * Shared steps of the SDK's javax.crypto ciphers: random keys and IVs, and running an initialised
 * Cipher over a whole buffer.
 */
abstract class CipherBase {
    CipherBase() {
    }

    static byte[] randomBytes(int bits) {
        byte[] bytes = new byte[bits / 8];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }

    final byte[] generateIv(int bits) {
        return randomBytes(bits);
    }

    final byte[] runCipher(Cipher cipher, byte[] data) throws Exception {
        return cipher.doFinal(data);
    }

    final byte[] encryptWith(Cipher cipher, byte[] plain) throws Exception {
        return runCipher(cipher, plain);
    }

    final byte[] decryptWith(Cipher cipher, byte[] encrypted) throws Exception {
        return runCipher(cipher, encrypted);
    }
}
