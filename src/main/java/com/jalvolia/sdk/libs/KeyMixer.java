// This hidden-string helper decodes nothing: its members throw.
package com.jalvolia.sdk.libs;

public final class KeyMixer {
    public static void mix(char[] key, char[] state, int index) {
        throw new UnsupportedOperationException();
    }
}
