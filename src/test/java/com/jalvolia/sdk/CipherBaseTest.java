/*
 * Round-trips a short text through AES/CBC/PKCS5Padding, with a key from CipherBase.randomBytes
 * and an IV from generateIv. It checks the lengths, that encryptWith changes the bytes, and that
 * decryptWith restores them.
 */
package com.jalvolia.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherBaseTest {
    @Test
    public void aesRoundTripWithRandomKeyAndIv() throws Exception {
        CipherBase base = new CipherBase() { };
        // Sizes are given in bits: 256 gives a 32-byte key and 128 a 16-byte IV, the AES block
        // size.
        byte[] key = CipherBase.randomBytes(256);
        byte[] iv = base.generateIv(128);
        assertEquals(32, key.length);
        assertEquals(16, iv.length);
        byte[] plain = "face scan data".getBytes(StandardCharsets.UTF_8);
        Cipher encrypt = Cipher.getInstance("AES/CBC/PKCS5Padding");
        encrypt.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] encrypted = base.encryptWith(encrypt, plain);
        // The 14-byte text pads to one 16-byte block; only the first 14 bytes are compared with
        // the plaintext.
        assertFalse(Arrays.equals(plain, Arrays.copyOf(encrypted, plain.length)));
        Cipher decrypt = Cipher.getInstance("AES/CBC/PKCS5Padding");
        decrypt.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        assertArrayEquals(plain, base.decryptWith(decrypt, encrypted));
    }
}
