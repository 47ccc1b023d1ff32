package com.jalvolia.sdk;

/**
 * Named integer settings of the face engine: ZoomConfig's parameters.
 */
final class FlagStore {
    private FlagStore() {
    }

    static synchronized void setFlag(String key, int value) {
        ZoomConfig.setIntParameter(key, value);
    }

    static synchronized void clearFlags() {
        ZoomConfig.intParameters.clear();
    }
}
