/*
 * A CameraPreviewView variant whose operations do no camera work. begin, takePhoto, setTorch,
 * dispatchTouch, stop and the message and result hooks advance the static indexA and indexB
 * counters, getView returns null, and isSupported returns false. Its constructor throws a
 * RuntimeException whose message is built by decodeLiteral, so it cannot be instantiated normally.
 */
package com.jalvolia.sdk;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jalvolia.sdk.libs.KeyMixer;

final class GestureHandler extends CameraPreviewView {
    /**
     * seed, mask and xorKey are folded into every char decodeLiteral produces; indexA and indexB
     * are counters kept within 0 to 127 by the modulo 128.
     */
    private static long seed;
    private static char xorKey;
    private static int mask;
    private static int indexA;
    private static int indexB;

    /**
     * Returns false whenever it returns, marking this handler as unavailable.
     */
    static boolean isSupported() {
        int i = indexB + 87;
        indexA = i % 128;
        int i2 = indexB + 63;
        indexA = i2 % 128;
        if (i2 % 2 != 0) {
            int quotient = 52 / 0;
        }
        return false;
    }

    static {
        indexA = 0;
        indexB = 1;
        xorKey = '\u5d1c';
        mask = 0;
        seed = 0;
    }

    GestureHandler() {
        throw new RuntimeException(decodeLiteral("\0\0\0\0", '\u70dd', -446484069, "", "").intern());
    }

    @Override
    final void begin() {
        int i = indexB + 1;
        indexA = i % 128;
        if (i % 2 != 0) {
            int quotient = 44 / 0;
        }
    }

    @Override
    final void takePhoto(PhotoCallback callback) {
        int i = indexA + 89;
        indexB = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    final void setTorch(boolean active) {
        int i = indexB + 59;
        indexA = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    final void dispatchTouch(MotionEvent motionEvent, ViewGroup viewGroup) {
        int i = indexA + 113;
        indexB = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void stop() {
        int i = indexA + 17;
        indexB = i % 128;
    }

    @Override
    public final View getView() {
        int i = indexA + 9;
        indexB = i % 128;
        // No view is created, so callers receive null to attach as a preview.
        View view = null;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = indexA + 65;
        indexB = i2 % 128;
        return view;
    }

    @Override
    protected final void onMessageReady() {
        int i = indexB + 87;
        indexA = i % 128;
    }

    @Override
    protected final void onFirstResult() {
        int i = indexB + 75;
        indexA = i % 128;
        if (i % 2 != 0) {
            int quotient = 40 / 0;
        }
    }

    /**
     * Clones key and state, mixes keyChar into mixedKey[0] and offset into mixedState[2], then for
     * each input char lets KeyMixer.mix update both arrays before combining the char with a key
     * char, seed, mask and xorKey. The output has as many chars as the input. A null key or state
     * makes the clone throw a NullPointerException.
     */
    private static String decodeLiteral(String state, char keyChar, int offset, String key, String input) {
        char[] inputChars = input != null ? input.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] stateChars = null;
        if (state != null) {
            int i = indexB + 111;
            indexA = i % 128;
            stateChars = state.toCharArray();
        }
        char[] mixedKey = (char[]) keyChars.clone();
        char[] mixedState = (char[]) stateChars.clone();
        mixedKey[0] ^= keyChar;
        mixedState[2] += (char) offset;
        int length = inputChars.length;
        char[] result = new char[length];
        int index = 0;
        while (index < length) {
            int i2 = indexA + 67;
            indexB = i2 % 128;
            if (i2 % 2 == 0) {
                KeyMixer.mix(mixedKey, mixedState, index);
                result[index] = (char) (int) (((inputChars[index] & mixedKey[(index >> 5) % 3] & seed) - mask) % xorKey);
                index += 104;
            } else {
                KeyMixer.mix(mixedKey, mixedState, index);
                // Each output char is the input char XOR mixedKey[(index + 3) % 4] XOR seed, mask
                // and xorKey, cut to 16 bits; e.g. index 5 uses mixedKey[0].
                result[index] = (char) (int) (inputChars[index] ^ mixedKey[(index + 3) % 4] ^ seed ^ mask ^ xorKey);
                index++;
            }
        }
        return new String(result);
    }
}
