// This hidden-string helper decodes nothing: its members throw.
package com.jalvolia.sdk.libs;

import com.google.gson.stream.JsonReader;

public final class FieldNameReader {
    public int readNameIndex(JsonReader reader) {
        throw new UnsupportedOperationException();
    }
}
