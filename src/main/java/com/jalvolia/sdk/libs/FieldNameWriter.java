// This hidden-string helper decodes nothing: its members throw.
package com.jalvolia.sdk.libs;

import com.google.gson.stream.JsonWriter;

public final class FieldNameWriter {
    public void writeName(JsonWriter writer, int nameIndex) {
        throw new UnsupportedOperationException();
    }
}
