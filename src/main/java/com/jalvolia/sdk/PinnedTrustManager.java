/*
 * A TLS trust manager that rejects every client certificate and accepts a server chain only when
 * each platform default trust manager accepts it and the digest of the leaf certificate's public
 * key equals one of the pinned digests. The pinned digests are decoded by decodeString when the
 * class loads and Base64-decoded by the constructor, and the digest algorithm's name also comes
 * from decodeString. Instances come only from create. The static counters decodeState and
 * decodeRotation are shared by all instances and updated by most methods.
 */
package com.jalvolia.sdk;

import android.util.Base64;

import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class PinnedTrustManager implements ZoomEncryptStrings, X509TrustManager {
    /**
     * Built once in the static initializer; each entry is Base64 text for one pinned digest.
     */
    private static final String[] encodedHashes;
    /**
     * Created in the constructor; digest() resets it after each use, so every check starts fresh.
     */
    private final MessageDigest keyDigest;
    /**
     * Subtracted from every shifted char in decodeString, so it must hold its value before any
     * decoding.
     */
    private static int decodeKey = 193;
    /**
     * Raw pinned digests, added in the constructor in the order of encodedHashes.
     */
    private ArrayList<byte[]> pinnedKeys = new ArrayList<>();
    private static int decodeState = 1;
    private static int decodeRotation = 0;

    /**
     * Runs first in the static block, before decodeString reads decodeKey.
     */
    static void setDecodeKey() {
        decodeKey = 193;
    }

    static {
        setDecodeKey();
        // The array has two entries, so each instance pins exactly two digests.
        encodedHashes = new String[]{decodeString(268, "", true, 32, 44).intern(), decodeString(278, "", true, 42, 44).intern()};
        int counter = decodeRotation + 95;
        decodeState = counter % 128;
        if (counter % 2 == 0) {
            int unused = 13 / 0;
        }
    }

    /**
     * Private so instances come only from create; throws when the named digest algorithm is
     * unavailable.
     */
    private PinnedTrustManager() throws NoSuchAlgorithmException {
        for (String encodedHash : encodedHashes) {
            // Android's Base64.decode throws IllegalArgumentException on malformed input, which
            // would end construction.
            this.pinnedKeys.add(Base64.decode(encodedHash, Base64.DEFAULT));
        }
        this.keyDigest = MessageDigest.getInstance(decodeString(255, "", false, 6, 6).intern());
    }

    /**
     * Builds a new instance on each call, typed as X509TrustManager for callers.
     */
    static X509TrustManager create() throws NoSuchAlgorithmException {
        int i = 2 % 2;
        PinnedTrustManager pinnedTrustManager = new PinnedTrustManager();
        int counter = decodeState + 57;
        decodeRotation = counter % 128;
        if ((counter % 2 != 0 ? 'W' : 'J') != 'W') {
            return pinnedTrustManager;
        }
        throw null;
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        int i = 2 % 2;
        throw new CertificateException(decodeString(293, "", false, 4, 33).intern());
    }

    @Override // javax.net.ssl.X509TrustManager
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        int i = 2 % 2;
        // Every platform trust manager has to accept the chain first
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(decodeString(254, "", false, 2, 4).intern());
            // A null KeyStore makes the factory use the platform's default trusted roots.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            int length = trustManagers.length;
            int index = 0;
            int unused = 2 % 2;
            // Visits each returned manager in turn; the first one that throws ends the check.
            while ((index < length ? (char) 30 : '>') == 30) {
                int counter = decodeState + 27;
                decodeRotation = counter % 128;
                if (counter % 2 != 0) {
                }
                ((X509TrustManager) trustManagers[index]).checkServerTrusted(chain, authType);
                index++;
            }
        } catch (Exception e) {
            throw new CertificateException(e.toString());
        }
        int counter = decodeRotation + 87;
        decodeState = counter % 128;
        if (counter % 2 == 0) {
        }
        // The digest of the leaf certificate's public key has to match one of the pinned hashes
        byte[] encoded = chain[0].getPublicKey().getEncoded();
        // Hashes the leaf's encoded public key (its SubjectPublicKeyInfo bytes), so a new
        // certificate for the same key still matches.
        byte[] digest = this.keyDigest.digest(encoded);
        Iterator<byte[]> it = this.pinnedKeys.iterator();
        while ((it.hasNext() ? '(' : '@') == '(') {
            int matchCounter = decodeRotation + 25;
            decodeState = matchCounter % 128;
            if (matchCounter % 2 == 0) {
            }
            // Returns on the first pinned digest that matches byte for byte; Arrays.equals also
            // requires equal length.
            if (Arrays.equals(it.next(), digest)) {
                return;
            }
            int nextCounter = decodeState + 19;
            decodeRotation = nextCounter % 128;
            if (nextCounter % 2 != 0) {
            }
            int unused = 2 % 2;
        }
        // Reached only when no pinned digest matched.
        throw new CertificateException(decodeString(293, "", false, 15, 23).intern());
    }

    @Override // javax.net.ssl.X509TrustManager
    public final X509Certificate[] getAcceptedIssuers() {
        int i = 2 % 2;
        int counter = decodeRotation + 61;
        decodeState = counter % 128;
        X509Certificate[] certificates;
        if (counter % 2 != 0) {
            certificates = new X509Certificate[0];
        } else {
            certificates = new X509Certificate[1];
        }
        int returnCounter = decodeRotation + 15;
        decodeState = returnCounter % 128;
        if (returnCounter % 2 == 0) {
        }
        return certificates;
    }

    // Decodes an obfuscated string: shifts every char, rotates the result and optionally reverses it
    private static String decodeString(int offset, String source, boolean reverse, int rotation, int length) {
        String sourceText = source;
        int i = 2 % 2;
        char[] sourceChars = null;
        if (sourceText != null) {
            int counter = decodeState + 77;
            decodeRotation = counter % 128;
            if (counter % 2 != 0) {
            }
            sourceChars = source.toCharArray();
        }
        int charOffset = offset;
        char[] chars = sourceChars;
        boolean shouldReverse = reverse;
        int shift = rotation;
        int outputLength = length;
        int count = outputLength;
        char[] decoded = new char[outputLength];
        for (int index = 0; index < count; index++) {
            // Each output char is the source char plus offset minus decodeKey, wrapped to 16 bits
            // by the char cast; the source must hold at least length chars.
            decoded[index] = (char) (chars[index] + charOffset);
            decoded[index] = (char) (decoded[index] - decodeKey);
        }
        // Rotates left by shift: the first shift chars move to the end; for example, ABCDE with
        // shift 2 becomes CDEAB. shift must not exceed length.
        if (shift > 0) {
            int rotateBy = shift;
            char[] copy = new char[count];
            System.arraycopy(decoded, 0, copy, 0, count);
            System.arraycopy(copy, 0, decoded, count - rotateBy, rotateBy);
            System.arraycopy(copy, rotateBy, decoded, 0, count - rotateBy);
        }
        // The loop body runs at most once, reversing when asked and then setting mode to leave.
        char mode = shouldReverse ? 'P' : '=';
        while (!(mode == '=')) {
            int counter = decodeRotation + 3;
            decodeState = counter % 128;
            char[] reversedChars = new char[count];
            int index = counter % 2 == 0 ? 0 : 1;
            int unused = 2 % 2;
            while (index < count) {
                // Fills from the end, so the last decoded char comes first.
                reversedChars[index] = decoded[(count - index) - 1];
                index++;
                int loopCounter = decodeState + 115;
                decodeRotation = loopCounter % 128;
                if (loopCounter % 2 != 0) {
                }
                int padding = 2 % 2;
            }
            decoded = reversedChars;
            mode = '=';
        }
        return new String(decoded);
    }
}
