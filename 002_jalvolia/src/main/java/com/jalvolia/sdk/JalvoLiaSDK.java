package com.jalvolia.sdk;

import androidx.annotation.NonNull;

/**
 * The SDK's public static API: initialise, read a session's result, and the look of its screens.
 */
public final class JalvoLiaSDK {
	public interface InitializeCallback {
		void onCompletion(@NonNull JalvoLiaSDKInstance sdkInstance);

		void onError(@NonNull JalvoLiaInitializationError error);
	}

	private JalvoLiaSDK() {
	}

	@NonNull
	public static String version() {
		return "9.0.0";
	}
}
