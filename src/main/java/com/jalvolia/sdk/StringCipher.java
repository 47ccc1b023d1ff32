/*
 * Decodes strings from an encoded character array, a length and a shift value, and passes
 * throwables to a static handler method looked up by reflection. Handler dispatch happens only
 * when SessionManager.packageName starts with a decoded prefix; the handler's class and method
 * names are decoded the same way. Decoding reads the shared key and character table, set once by
 * the static initializer, and maps character pairs through CharPairGrid index helpers.
 */
package com.jalvolia.sdk;

import android.util.Log;

import com.jalvolia.sdk.libs.CharPairGrid;

import java.lang.reflect.Method;

/**
 * Decodes embedded strings and forwards throwables to an optional handler.
 */
final class StringCipher implements ZoomEncryptStrings {
    private final static char key;
    private final static char[] charTable;

    static {
        charTable = "".toCharArray();
        key = 6;
    }

    static void logThrowable(Throwable e) {
        Method method;
        if (SessionManager.packageName != null && SessionManager.packageName.startsWith(decodeString("", (byte) 100, 12).intern())) {
            // The handler is resolved again on every call; a null result skips the invocation, and
            // the null receiver fits only a static method.
            if ((method = findHandlerMethod()) != null) {
                try {
                    method.invoke(null, e);
                } catch (Exception e2) {
                    // failures of the handler are ignored
                }
            }
        }
        decodeString("", (byte) 116, 10).intern();
        Log.getStackTraceString(e);
    }

    /**
     * Returns null when the decoded class or method name cannot be resolved; getMethod matches
     * only a public method whose single parameter is exactly Throwable.
     */
    private static Method findHandlerMethod() {
        Method method;
        try {
            Class<?> handlerClass = Class.forName(decodeString("", (byte) 13, 35).intern());
            method = handlerClass.getMethod(decodeString("", (byte) 57, 12).intern(), Throwable.class);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            return null;
        }
        return method;
    }

    private static String decodeString(String str, byte delta, int length) {
        char[] encoded;
        char[] chars = str == null ? null : str.toCharArray();
        char[] table = charTable;
        char key = StringCipher.key;
        encoded = chars;
        char[] buffer = new char[length];
        // characters are decoded in pairs; an odd trailing character is shifted alone
        for (int i = 0; i < (length | 1) - 1; i += 2) {
            char ch = encoded[i];
            char ch2 = encoded[i + 1];
            if (ch == ch2) {
                buffer[i] = (char) (ch - delta);
                buffer[i + 1] = (char) (ch2 - delta);
            } else {
                int low1 = CharPairGrid.lowIndex(ch, key);
                int high1 = CharPairGrid.highIndex(ch, key);
                int low2 = CharPairGrid.lowIndex(ch2, key);
                int high2 = CharPairGrid.highIndex(ch2, key);
                int shiftedIndex1, shiftedIndex2, tableIndex1, tableIndex2;
                // Equal high indices: each low index advances through nextIndex while the high
                // index stays; equal low indices do the reverse; otherwise the two characters swap
                // high indices.
                if (high1 == high2) {
                    shiftedIndex1 = CharPairGrid.nextIndex(low1, key);
                    shiftedIndex2 = CharPairGrid.nextIndex(low2, key);
                    tableIndex1 = CharPairGrid.tableIndex(shiftedIndex1, high1, key);
                    tableIndex2 = CharPairGrid.tableIndex(shiftedIndex2, high2, key);
                    buffer[i] = table[tableIndex1];
                    buffer[i + 1] = table[tableIndex2];
                } else if (low1 == low2) {
                    shiftedIndex1 = CharPairGrid.nextIndex(high1, key);
                    shiftedIndex2 = CharPairGrid.nextIndex(high2, key);
                    tableIndex1 = CharPairGrid.tableIndex(low1, shiftedIndex1, key);
                    tableIndex2 = CharPairGrid.tableIndex(low2, shiftedIndex2, key);
                    buffer[i] = table[tableIndex1];
                    buffer[i + 1] = table[tableIndex2];
                } else {
                    tableIndex1 = CharPairGrid.tableIndex(low1, high2, key);
                    tableIndex2 = CharPairGrid.tableIndex(low2, high1, key);
                    buffer[i] = table[tableIndex1];
                    buffer[i + 1] = table[tableIndex2];
                }
            }
        }
        if (length % 2 != 0) {
            // For example, a trailing 'x' (120) with delta 13 becomes 'k' (107).
            buffer[length - 1] = (char) (encoded[length - 1] - delta);
        }
        return new String(buffer);
    }
}
