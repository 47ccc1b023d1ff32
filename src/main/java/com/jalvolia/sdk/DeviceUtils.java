package com.jalvolia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The device's id, the SDK's settings storage, and whether the host app is a development build.
 */
final class DeviceUtils {
    static final String STORAGE_NAME = "com.jalvolia.sdk.settings";
    static final String SETTINGS_KEY = "sessionSettings";
    private static String deviceId;

    /** The device id last read with a context; before that, one made from the build. */
    static synchronized String getDeviceId() {
        if (deviceId != null) {
            return deviceId;
        }
        return UUID.nameUUIDFromBytes((Build.FINGERPRINT + Build.MODEL).getBytes(StandardCharsets.UTF_8)).toString();
    }

    static synchronized String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = id != null ? id : getDeviceId();
        return deviceId;
    }

    static SharedPreferences getStorage(Context context) {
        return context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE);
    }

    static void saveSettings(Context context, SharedPreferences storage, SessionManager.SessionSettings settings) {
        storage.edit().putString(SETTINGS_KEY, new Gson().toJson(settings)).apply();
    }

    /** The development-mode tag is shown in debuggable host apps only. */
    static boolean isDevModeTagAllowed(Activity activity) {
        return activity != null && (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
