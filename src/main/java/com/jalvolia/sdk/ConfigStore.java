package com.jalvolia.sdk;

import android.content.Context;

/** Keeps the validated licence data and the server's configuration on the device. */
final class ConfigStore {
	static final String PREFERENCES = "jalvolia_config";

	static final class ConfigData {
		String licenseData;
		String serverConfig;
	}

	static void save(Context context, ConfigData data) {
		context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
				.putString("licenseData", data.licenseData)
				.putString("serverConfig", data.serverConfig)
				.apply();
	}

	private ConfigStore() {
	}
}
