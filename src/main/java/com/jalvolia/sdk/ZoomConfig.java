package com.jalvolia.sdk;

import java.util.HashMap;
import java.util.Map;

/** The face engine's settings for a session. */
final class ZoomConfig {
    static boolean enabled;
    /** The frame height the engine works at; -1 for full resolution. */
    static int resolution = -1;
    static String deviceId;
    static final Map<String, Integer> intParameters = new HashMap<>();
    /** Seconds without a good frame before a session times out. */
    static int noInteractionTimeout = 60;

    static void setEnabled(boolean enabled) {
        ZoomConfig.enabled = enabled;
    }

    static void setResolution(int resolution) {
        ZoomConfig.resolution = resolution;
    }

    static void setDeviceId(String deviceId) {
        ZoomConfig.deviceId = deviceId;
    }

    static synchronized void setIntParameter(String key, int value) {
        intParameters.put(key, value);
    }

    static void setNoInteractionTimeout(int seconds) {
        noInteractionTimeout = seconds;
    }

    private ZoomConfig() {
    }
}
