package com.jalvolia.sdk;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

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

	/**
	 * Checks the licence that the app's string resource of that name holds. The request goes
	 * through the app's processor; only a licence that the server validates hands the app a
	 * JalvoLiaSDKInstance. The callback is called on the main thread.
	 */
	public static void initialize(@NonNull Context context, @NonNull String licenseKeyResourceName,
			@NonNull JalvoLiaSessionRequestProcessor requestProcessor, @NonNull InitializeCallback initializeCallback) {
		JalvoLiaSDKInternal.initialize(context, licenseKeyResourceName, requestProcessor, initializeCallback);
	}

	@NonNull
	public static String version() {
		return "9.0.0";
	}

	static final String EXTRA_SESSION_RESULT = "jalvoliaSessionResult";

	/** The result of a session started with request code 1002, or null for any other result. */
	@Nullable
	public static JalvoLiaSessionResult getActivitySessionResult(int requestCode, int resultCode, @Nullable Intent data) {
		if (requestCode != 1002 || data == null) {
			return null;
		}
		return data.getParcelableExtra(EXTRA_SESSION_RESULT);
	}

	/** The app's own texts for the SDK's screens, by SDK string resource id, in place of those strings. */
	public static void setTextOverrides(@NonNull Map<Integer, String> texts) {
		TextResources.setTextOverrides(texts);
	}

	/** The look of the SDK's screens; set its fields before starting a session. */
	@NonNull
	public static JalvoLiaCustomization customization = new JalvoLiaCustomization();
	/** The look used instead while the white-background (light) mode is on; null for none. */
	@Nullable
	public static JalvoLiaCustomization alternateCustomization = null;
	/** Set by the session when the surroundings call for the white background. */
	static boolean useWhiteBackground = false;
	/** Set once the get-ready dialog's light-mode check has finished in this process. */
	static boolean lightModeDetected = false;

	/** The alternate customization applies while the white background is on and one is set. */
	static boolean isAlternateCustomizationActive() {
		return useWhiteBackground && alternateCustomization != null;
	}
}
