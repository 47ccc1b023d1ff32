// This hidden-string helper decodes nothing: its member throws.
package com.jalvolia.sdk;

final class ConfigDecoder {
    static String decode(String encoded) {
        throw new UnsupportedOperationException();
    }
}
