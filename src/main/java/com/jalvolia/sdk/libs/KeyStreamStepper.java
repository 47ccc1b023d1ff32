// This hidden-string helper decodes nothing: its members throw.
package com.jalvolia.sdk.libs;

public final class KeyStreamStepper {
    public static void step(char[] key, char[] state, int index) {
        throw new UnsupportedOperationException();
    }
}
