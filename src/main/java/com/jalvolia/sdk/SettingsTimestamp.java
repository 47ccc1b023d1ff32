package com.jalvolia.sdk;

import android.content.Context;

/**
 * Notes in the SDK's storage when the server's session settings last arrived.
 */
final class SettingsTimestamp {
    static final String LOADED_AT_KEY = "settingsLoadedAt";

    static void onSettingsLoaded(Context context) {
        DeviceUtils.getStorage(context).edit().putLong(LOADED_AT_KEY, System.currentTimeMillis()).apply();
    }
}
