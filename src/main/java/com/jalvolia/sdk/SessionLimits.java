package com.jalvolia.sdk;

import android.content.Context;

/**
 * The largest session size the server allows, kept in the SDK's storage.
 */
final class SessionLimits {
    static final String MAX_SIZE_KEY = "maxSize";
    static int maxSize;

    static void apply(Context context, int size) {
        maxSize = size;
        DeviceUtils.getStorage(context).edit().putInt(MAX_SIZE_KEY, size).apply();
    }
}
