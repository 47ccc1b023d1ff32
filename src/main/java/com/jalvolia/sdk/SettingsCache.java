package com.jalvolia.sdk;

import android.content.Context;

import com.google.gson.Gson;

/**
 * The session settings last saved by DeviceUtils.saveSettings, read back into memory.
 */
final class SettingsCache {
    static SessionManager.SessionSettings settings;

    static synchronized void reload(Context context) {
        String json = DeviceUtils.getStorage(context).getString(DeviceUtils.SETTINGS_KEY, null);
        settings = json != null ? new Gson().fromJson(json, SessionManager.SessionSettings.class) : null;
    }
}
