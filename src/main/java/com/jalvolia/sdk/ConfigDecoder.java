// By the project's rule this hidden-string helper decodes nothing: its members throw.
package com.jalvolia.sdk;

final class ConfigDecoder {
    static String decode(String encoded) {
        throw new UnsupportedOperationException();
    }
}
