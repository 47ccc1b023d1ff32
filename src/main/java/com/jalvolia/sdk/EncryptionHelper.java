/*
 * Encrypts byte arrays in hybrid form: data is encrypted under a fresh AES key, and that key plus
 * the first 32 encrypted bytes are encrypted under a second AES key and then under an RSA public
 * key. loadKey must succeed before encrypt, since both share the static RSA encryptor and
 * synchronize on the class. The output is the RSA block followed by the rest of the AES output.
 * String constants are rebuilt at runtime by per-class decodeString routines, each driven by its
 * own static seed.
 */
package com.jalvolia.sdk;

import android.os.Build;
import android.util.Base64;

import com.jalvolia.sdk.libs.CharMixer;
import com.jalvolia.sdk.libs.KeyStreamStepper;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helper class for encryption of data.
 * The data is encrypted with a freshly generated AES key; that key is then wrapped
 * and encrypted with a loaded RSA public key.
 */
final class EncryptionHelper implements ZoomEncryptStrings {
    /**
     * Set in the static block below, before any decodeString call in this class.
     */
    private static long keySeed;

    static {
        initKeySeed();
    }

    /**
     * Stays null until a key parses, and also while no key is loaded.
     */
    private static RsaEncryptor rsaCipher = null;

    /**
     * Loads the RSA public key used for encryption
     *
     * @param keyString The Base64 encoded public key
     * @return true if the key was set successfully
     */
    static synchronized boolean loadKey(String keyString) {
        // Cleared first so a failed parse leaves no earlier key active and the result is false.
        rsaCipher = null;

        if (keyString != null) {
            // Two decoded substrings are stripped before the Base64 decode in RsaEncryptor.
            keyString = keyString.replace(decodeString(""), "")
                    .replace(decodeString(""), "");
            try {
                rsaCipher = new RsaEncryptor(keyString);
            } catch (Exception ex) {
                return hasKey();
            }
        }
        return hasKey();
    }

    static synchronized boolean hasKey() {
        return rsaCipher != null;
    }

    /**
     * Encrypt the specified byte array of data
     *
     * @param data The byte array to encrypt
     * @return encrypted data or null in case of error
     */
    static synchronized byte[] encrypt(final byte[] data) {
        try {
            // The exception is caught below, so a missing key yields null rather than a throw.
            if (!hasKey()) {
                throw new ReflectionException(decodeString(""));
            }

            // Generate AES Key
            final byte[] aesKey = AesCipher.generateKey();

            // Encrypt Real Data With AES Key
            final byte[] realEncData = new AesEncryptor(aesKey).encryptAes(data);

            decodeString("");
            final byte[] dummyKey = {};

            // Encrypt AES Key together with the first 32 bytes of the encrypted data, then with the RSA key
            final byte[] recreatedSecretKey = Base64Encoder.decode(decodeString("").getBytes(), CryptoConstants.BASE64_FLAGS);
            // Carries the first 32 AES output bytes inside the RSA block, which is why only the
            // tail is appended in plain form.
            final byte[] encryptedHead = Arrays.copyOfRange(realEncData, 0, 32);
            final byte[] keyAndHead = concat(aesKey, encryptedHead);
            final byte[] firstEncryptedPart = new AesCipher(recreatedSecretKey).encrypt(keyAndHead);

            final byte[] aesKeyRsaEncrypted = rsaCipher.encryptRsa(firstEncryptedPart);
            // Throws if the AES output is shorter than 32 bytes; the catch then returns null.
            final byte[] otherRealEncData = Arrays.copyOfRange(realEncData, 32, realEncData.length);

            // A null from encryptRsa makes concat throw, which the catch turns into a null result.
            return concat(dummyKey, aesKeyRsaEncrypted, otherRealEncData);
        } catch (Exception e) {
            StringCipher.logThrowable(e);
            return null;
        }
    }

    /**
     * Joins arrays in argument order; for lengths 2 and 3 the result holds 5 bytes, the second
     * array starting at offset 2.
     */
    private static byte[] concat(byte[]... buffs) {
        int length = 0;
        for (byte[] buff : buffs) {
            length += buff.length;
        }

        byte[] newBuff = new byte[length];
        int offset = 0;
        for (byte[] buff : buffs) {
            System.arraycopy(buff, 0, newBuff, offset, buff.length);
            offset += buff.length;
        }
        return newBuff;
    }

    // Decodes an obfuscated string constant
    private static String decodeString(String string) {
        char[] chars = null;
        if (string != null) {
            chars = string.toCharArray();
        }

        // The first four mixed chars act only as a key and are dropped from the result.
        chars = CharMixer.mix(keySeed, chars);
        for (int i = 4; i < chars.length; i++) {
            // Each later char is XORed with one of the four key chars and a seed multiple; at i =
            // 5 that is chars[1] and keySeed * 1.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * keySeed);
        }
        return new String(chars, 4, chars.length - 4);
    }

    /**
     * Sets the seed used to decode string constants
     */
    static void initKeySeed() {
        keySeed = 6200501902514613565L;
    }

    final static class AesEncryptor extends CipherBase {
        private SecretKeySpec aesKey;
        private static long seed;

        static {
            seed = 7757269832681817274L;
        }

        AesEncryptor(byte[] key) {
            this.aesKey = new SecretKeySpec(key, decodeString(""));
        }

        /**
         * Returns IV followed by ciphertext, so a 32-byte ciphertext and a 16-byte IV give 48
         * bytes.
         */
        public final byte[] encryptAes(byte[] plaintext) throws Exception {
            // Generate new IV with every call (random)
            byte[] iv = generateIv(128);
            // Encrypt with key
            IvParameterSpec aesIv = new IvParameterSpec(iv);
            Cipher cipher;

            // From API level M the cipher is requested by name only; older levels also pass a
            // provider name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cipher = Cipher.getInstance(decodeString(""));
            } else {
                cipher = Cipher.getInstance(decodeString(""), decodeString(""));
            }
            cipher.init(Cipher.ENCRYPT_MODE, this.aesKey, aesIv);
            byte[] encryptedData = runCipher(cipher, plaintext);
            byte[] result = new byte[iv.length + encryptedData.length];

            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(encryptedData, 0, result, iv.length, encryptedData.length);
            return result;
        }

        private static String decodeString(String string) {
            char[] chars = null;
            if (string != null) {
                chars = string.toCharArray();
            }

            // The first char is a mask, so the output is one char shorter than the input.
            char mask = chars[0];
            char[] newChars = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
                // Char i is XORed with i times the mask and with seed.
                newChars[i - 1] = (char) (chars[i] ^ i * mask ^ seed);
            }
            return new String(newChars);
        }
    }

    final static class RsaEncryptor extends CipherBase {
        private RSAPublicKey publicKey;
        private static long keySeed;
        private static int flowCounter;
        /**
         * Both flow values stay zero in this class, so they leave each decoded char unchanged.
         */
        private static char flowChar;

        static {
            flowChar = '\0';
            flowCounter = 0;
            keySeed = 7716844290738544296L;
        }

        RsaEncryptor(String keyString) throws Exception {
            byte[] bytes = Base64.decode(keyString, Base64.DEFAULT);
            KeyFactory factory = KeyFactory.getInstance(decodeString("", "", '\u86cc', "", 108079212));
            publicKey = (RSAPublicKey) factory.generatePublic(new X509EncodedKeySpec(bytes));
        }

        /**
         * Failures are printed and reported as null.
         */
        public final byte[] encryptRsa(byte[] data) {
            try {
                Cipher cipher = Cipher.getInstance(decodeString("", "", '\0', "", -1087006082));
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                return runCipher(cipher, data);
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }

        // Decodes an obfuscated string constant
        private static String decodeString(String key, String step, char keyMask, String data, int stepOffset) {
            char[] dataChars = null;
            if (data != null) {
                dataChars = data.toCharArray();
            }

            char[] stepChars = null;
            if (step != null) {
                stepChars = step.toCharArray();
            }

            char[] keyChars = null;
            if (key != null) {
                keyChars = key.toCharArray();
            }

            // Work on copies, since the key and step arrays are modified before and during the
            // loop.
            keyChars = keyChars.clone();
            stepChars = stepChars.clone();

            keyChars[0] ^= keyMask;
            // The step offset only shifts the third step char, and keyMask only the first key
            // char.
            stepChars[2] += (char) stepOffset;
            char[] newChars = new char[dataChars.length];
            for (int i = 0; i < newChars.length; i++) {
                // The key chars are stepped once per output index, so each char depends on all
                // earlier steps.
                KeyStreamStepper.step(keyChars, stepChars, i);
                newChars[i] = (char) (dataChars[i] ^ keyChars[(i + 3) % 4] ^ keySeed ^ flowCounter ^ flowChar);
            }
            return new String(newChars);
        }
    }
}
