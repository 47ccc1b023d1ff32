/*
 * Symmetric cipher around one fixed key held as a SecretKeySpec. Each encryption takes a fresh
 * random IV from CipherBase and puts it in front of the ciphertext, and decryption splits the
 * first ivLength bytes back off as the IV. The JCE transformation and key algorithm names come
 * from decodeString, which runs int pairs through BlockCipher.transform. generateKey supplies
 * random key material of keyBits through CipherBase.
 */
package com.jalvolia.sdk;

import com.jalvolia.sdk.libs.BlockCipher;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class AesCipher extends CipherBase {
    /**
     * Table handed, as a clone, to BlockCipher.transform in decodeString; initTable resets it.
     */
    private static int[] sboxTable = new int[]{};
    private static int scratchIndex = 1;
    private static int counter = 0;
    private static String transformation = decodeString(new int[]{}, 20).intern();
    private static int keyBits = 256;
    private static int ivBits = 128;
    /**
     * Number of leading bytes decrypt treats as the IV, so it has to equal the length of what
     * randomBytes(ivBits) returns in encrypt.
     */
    private static int ivLength = 16;
    private SecretKeySpec secretKey;

    static {
        int i = counter + 47;
        scratchIndex = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public AesCipher(byte[] key) throws Exception {
        this.secretKey = new SecretKeySpec(key, decodeString(new int[]{}, 3).intern());
    }

    static void initTable() {
        sboxTable = new int[]{};
    }

    static byte[] generateKey() throws Exception {
        int i = scratchIndex + 25;
        counter = i % 128;
        byte[] key = CipherBase.randomBytes(keyBits);
        if (i % 2 != 0) {
            int quotient = 82 / 0;
        }
        int i2 = counter + 79;
        scratchIndex = i2 % 128;
        return key;
    }

    /**
     * Output layout is the IV followed by the ciphertext; e.g. a 16-byte IV and a 32-byte
     * ciphertext give a 48-byte array with the ciphertext starting at offset 16. Any exception,
     * such as a rejected key or transformation, is swallowed and null is returned instead.
     */
    public final byte[] encrypt(byte[] plain) {
        try {
            byte[] iv = CipherBase.randomBytes(ivBits);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, this.secretKey, ivParameterSpec);
            byte[] encrypted = encryptWith(cipher, plain);
            byte[] result = new byte[(encrypted.length + iv.length)];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            int i = scratchIndex + 95;
            counter = i % 128;
            return result;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Expects the layout encrypt produces. Input shorter than ivLength makes the second
     * copyOfRange throw, and unlike encrypt, every exception reaches the caller.
     */
    public final byte[] decrypt(byte[] data) throws Exception {
        byte[] result;
        try {
            byte[] iv = Arrays.copyOfRange(data, 0, ivLength);
            byte[] encrypted = Arrays.copyOfRange(data, ivLength, data.length);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, this.secretKey, ivParameterSpec);
            result = decryptWith(cipher, encrypted);
        } catch (Exception e) {
            throw e;
        }
        int i = scratchIndex + 55;
        counter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    /**
     * Each pair of ints yields four chars: the high and low 16 bits of the first int, then of the
     * second. These are transformed in place by BlockCipher.transform and stored in order, e.g.
     * the pair at index 2 fills decoded[4] through decoded[7]. The result is cut to length chars,
     * and the table is cloned so changes made during transform stay off sboxTable.
     */
    private static String decodeString(int[] encoded, int length) {
        int i = counter + 125;
        scratchIndex = i % 128;
        char[] block = new char[4];
        char[] decoded = new char[(encoded.length << 1)];
        int[] table = (int[]) sboxTable.clone();
        for (int index = 0; index < encoded.length; index += 2) {
            int i2 = scratchIndex + 65;
            counter = i2 % 128;
            block[0] = (char) (encoded[index] >> 16);
            block[1] = (char) encoded[index];
            block[2] = (char) (encoded[index + 1] >> 16);
            block[3] = (char) encoded[index + 1];
            BlockCipher.transform(block, table, false);
            decoded[index << 1] = block[0];
            decoded[(index << 1) + 1] = block[1];
            decoded[(index << 1) + 2] = block[2];
            decoded[(index << 1) + 3] = block[3];
            int i3 = scratchIndex + 97;
            counter = i3 % 128;
        }
        return new String(decoded, 0, length);
    }
}
