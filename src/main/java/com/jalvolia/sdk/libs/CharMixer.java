// This hidden-string helper decodes nothing: its members throw.
package com.jalvolia.sdk.libs;

public final class CharMixer {
    public static char[] mix(long seed, char[] chars) {
        throw new UnsupportedOperationException();
    }
}
