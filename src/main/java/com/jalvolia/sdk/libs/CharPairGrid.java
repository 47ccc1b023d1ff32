// This hidden-string helper decodes nothing: its members throw.
package com.jalvolia.sdk.libs;

/**
 * Every method throws UnsupportedOperationException before reading its arguments, so callers never
 * get an index back from any of them.
 */
public final class CharPairGrid {
    public static int lowIndex(char c, char key) {
        throw new UnsupportedOperationException();
    }

    public static int highIndex(char c, char key) {
        throw new UnsupportedOperationException();
    }

    public static int nextIndex(int index, char key) {
        throw new UnsupportedOperationException();
    }

    public static int tableIndex(int low, int high, char key) {
        throw new UnsupportedOperationException();
    }
}
