/*
 * Handles the server's reply to a license-validation request made during SDK initialization. On
 * success it marks JalvoLiaSDKInternal as validated and stores the license data and server config
 * in shared static state. It also saves them through ConfigStore, then completes initialization
 * with a new JalvoLiaSDKInstance. A rejection, an abort or a failed request reports an error to
 * the callback instead.
 */
package com.jalvolia.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

public final class JalvoLiaSDKInternal$4 implements NetworkListener.ResponseListener {
	private String licenseKeyResourceName;
	private Context context;
	private JalvoLiaSDK.InitializeCallback initializeCallback;

	public static int callCounter;
	public static int freeMemoryCached;
	JalvoLiaSDKInternal$4(String licenseKeyResourceName, Context context, JalvoLiaSDK.InitializeCallback initializeCallback) {
		this.licenseKeyResourceName = licenseKeyResourceName;
		this.context = context;
		this.initializeCallback = initializeCallback;
	}

	@Override
	public final void onRequestAborted() {
		JalvoLiaSDKInternal.errorTracker.recordError(SessionConfig.ErrorCode.NETWORK_ERROR);
		JalvoLiaSDKInternal.notifyInitializationFailure(this.initializeCallback, JalvoLiaInitializationError.REQUEST_ABORTED);
	}

	@Override
	public final void onUploadProgress(float progress) {
	}

	@Override
	public final void onServerResponse(@NonNull String responseText) {
		PhoenixInterface.Outcome outcome = PhoenixInterface.processServerResponse(this.licenseKeyResourceName, responseText);

		// ERROR and FAILED both mean rejection. Any other status leaves initValidationState
		// unchanged, so the check below then depends on its earlier value.
		switch (outcome.status) {
			case ERROR:
			case FAILED:
				JalvoLiaSDKInternal.initValidationState = JalvoLiaSDKInternal.InitValidationState.REJECTED;
				break;
			case SUCCESS:
				JalvoLiaSDKInternal.initValidationState = JalvoLiaSDKInternal.InitValidationState.VALIDATED;
				JalvoLiaSDKInternal.licenseData = outcome.licenseData;

				ConfigStore.ConfigData data = new ConfigStore.ConfigData();
				data.licenseData = JalvoLiaSDKInternal.licenseData;
				data.serverConfig = outcome.serverConfig;
				// The config takes effect for current sessions through SessionSettings and is
				// persisted with the license data.
				SessionSettings.serverConfig = outcome.serverConfig;
				ConfigStore.save(this.context, data);
				break;
			default:
				break;
		}

		if(JalvoLiaSDKInternal.initValidationState == JalvoLiaSDKInternal.InitValidationState.VALIDATED) {
			JalvoLiaSDKInternal.completeInitialization(this.context, this.initializeCallback, new JalvoLiaSDKInstance());
		} else {
			// Reports whatever initializationError already holds, since this handler never sets
			// it.
			JalvoLiaSDKInternal.notifyInitializationFailure(this.initializeCallback, JalvoLiaSDKInternal.initializationError);
		}
	}

	@Override
	public final void onRequestFailed(NetworkListener.ServerError error) {
		// Reports the same error as an abort, but unlike onRequestAborted it records nothing in
		// errorTracker.
		JalvoLiaSDKInternal.notifyInitializationFailure(this.initializeCallback, JalvoLiaInitializationError.REQUEST_ABORTED);
	}

	/**
	 * Works like the elapsed-time cache, but for the runtime's free memory. The value is refreshed
	 * when the counter is a multiple of 8162760 and narrowed to int.
	 */
	public static int getFreeMemoryCached() {
		// Only refresh the cached value once every 8162760 calls
		int staggerLoopSaltedIdx = callCounter % 8162760; callCounter++;
		if(staggerLoopSaltedIdx != 0) {
			return freeMemoryCached;
		}

		freeMemoryCached = (int)((long)Runtime.getRuntime().freeMemory());
		return freeMemoryCached;
	}
}
