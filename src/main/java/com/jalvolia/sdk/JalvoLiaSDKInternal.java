/*
 * Initialisation sends a licence request and reports its outcome on the main thread. initialize
 * stores the application context first, because readLicenseKey needs it to look up the licence
 * string resource. It then builds a JSON request with type "initialize", the licence key, the
 * package name and the SDK version, and hands it to NetworkListener with a reply handler.
 * completeInitialization and notifyInitializationFailure post to the callback through one
 * main-looper Handler. initValidationState, licenseData, initializationError and appContext are
 * static, so they are shared process-wide across every initialize call.
 */
package com.jalvolia.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The SDK's initialisation: the licence request through the app's processor and its outcome. */
final class JalvoLiaSDKInternal {
	enum InitValidationState {
		NOT_VALIDATED,
		VALIDATED,
		REJECTED
	}

	/** Errors the SDK met, in order. */
	static final class ErrorTracker {
		final List<SessionConfig.ErrorCode> errors = new ArrayList<>();

		/**
		 * Synchronized so that records arriving from several threads at once do not corrupt the
		 * ArrayList.
		 */
		synchronized void recordError(SessionConfig.ErrorCode errorCode) {
			errors.add(errorCode);
		}
	}

	static final ErrorTracker errorTracker = new ErrorTracker();
	static volatile InitValidationState initValidationState = InitValidationState.NOT_VALIDATED;
	static String licenseData;
	/**
	 * Starts as REJECTED_BY_SERVER, so that value stands until something overwrites it.
	 */
	static JalvoLiaInitializationError initializationError = JalvoLiaInitializationError.REJECTED_BY_SERVER;
	static Context appContext;

	/**
	 * Bound to the main looper, so callbacks posted through it run on the UI thread whichever
	 * thread reports the outcome.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	static void initialize(Context context, String licenseKeyResourceName, JalvoLiaSessionRequestProcessor processor,
			JalvoLiaSDK.InitializeCallback callback) {
		// Must come before the request is built, because readLicenseKey reads appContext and
		// returns null while it is unset.
		appContext = context.getApplicationContext();
		// Reset on every call, so a repeated initialize does not keep the previous verdict; the
		// field is volatile, so other threads see the reset.
		initValidationState = InitValidationState.NOT_VALIDATED;
		String requestText;
		try {
			// String.valueOf turns a missing key (null) into the four-letter text "null" rather
			// than leaving the field out.
			requestText = new JSONObject()
					.put("type", "initialize")
					.put("licenseKey", String.valueOf(readLicenseKey(licenseKeyResourceName)))
					.put("packageName", context.getPackageName())
					.put("sdkVersion", JalvoLiaSDK.version())
					.toString();
		} catch (JSONException e) {
			// put throws only for a null key or a non-finite number, and neither occurs with these
			// string values.
			throw new IllegalStateException(e);
		}
		NetworkListener.send(processor, requestText, new JalvoLiaSDKInternal$4(licenseKeyResourceName, context, callback));
	}

	/** The text of the app's string resource of that name, or null where there is none. */
	@Nullable
	static String readLicenseKey(String licenseKeyResourceName) {
		Context context = appContext;
		// A null context means initialize has not yet run in this process.
		if (context == null || licenseKeyResourceName == null) {
			return null;
		}
		// getIdentifier returns 0 when the app has no string resource of that name, which gives
		// null here.
		int id = context.getResources().getIdentifier(licenseKeyResourceName, "string", context.getPackageName());
		return id == 0 ? null : context.getString(id);
	}

	static void completeInitialization(Context context, final JalvoLiaSDK.InitializeCallback callback, final JalvoLiaSDKInstance instance) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callback.onCompletion(instance);
			}
		});
	}

	static void notifyInitializationFailure(final JalvoLiaSDK.InitializeCallback callback, final JalvoLiaInitializationError error) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callback.onError(error);
			}
		});
	}

	private JalvoLiaSDKInternal() {
	}
}
