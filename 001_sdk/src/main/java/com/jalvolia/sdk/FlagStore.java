package com.jalvolia.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Named integer settings of the face engine.
 */
final class FlagStore {
    private static final Map<String, Integer> flags = new HashMap<>();

    private FlagStore() {
    }

    static synchronized void setFlag(String key, int value) {
        flags.put(key, value);
    }

    static synchronized void clearFlags() {
        flags.clear();
    }
}
