// By the project's rule this hidden-string helper decodes nothing: its members throw.
package com.jalvolia.sdk.libs;

public final class bl {
    public static int Ι(char c, char key) {
        throw new UnsupportedOperationException();
    }

    public static int ι(char c, char key) {
        throw new UnsupportedOperationException();
    }

    public static int ǃ(int index, char key) {
        throw new UnsupportedOperationException();
    }

    public static int ι(int row, int column, char key) {
        throw new UnsupportedOperationException();
    }
}
