// This hidden-string helper decodes nothing: its members throw.
package com.jalvolia.sdk.libs;

public final class BlockCipher {
    public static void transform(char[] block, int[] table, boolean decrypt) {
        throw new UnsupportedOperationException();
    }
}
