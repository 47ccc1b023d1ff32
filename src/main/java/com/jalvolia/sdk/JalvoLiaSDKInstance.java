/*
 * Starts SDK sessions from the caller's Activity. Each public start method chooses a SessionType
 * and hands it, with the request processor, to launchSessionActivity. That method opens
 * JalvoLiaSessionActivity for a result with request code 1002. The caller's onActivityResult gets
 * the outcome, and getActivitySessionResult forwards it to JalvoLiaSDK. A separate static helper
 * caches SystemClock.elapsedRealtime and refreshes it only at intervals.
 */
package com.jalvolia.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class JalvoLiaSDKInstance {
	@Nullable
	JalvoLiaSessionResult sessionResult = null;

	/**
	 * Package-private, so code outside this package cannot construct an instance.
	 */
	JalvoLiaSDKInstance() {
	}

	public void start3DLiveness(@NonNull Activity appActivity, @NonNull JalvoLiaSessionRequestProcessor requestProcessor) {
		launchSessionActivity(appActivity, requestProcessor, SessionType.Liveness);
	}

	public void start3DLivenessThen3DFaceMatch(@NonNull Activity appActivity, @NonNull JalvoLiaSessionRequestProcessor requestProcessor) {
		launchSessionActivity(appActivity, requestProcessor, SessionType.Match3D3D);
	}

	public void startIDScanOnly(@NonNull Activity appActivity, @NonNull JalvoLiaSessionRequestProcessor requestProcessor) {
		launchSessionActivity(appActivity, requestProcessor, SessionType.IDScanOnly);
	}

	public void start3DLivenessThen3D2DPhotoIDMatch(@NonNull Activity appActivity, @NonNull JalvoLiaSessionRequestProcessor requestProcessor) {
		launchSessionActivity(appActivity, requestProcessor, SessionType.IDMatch);
	}

	public void startIDScanThen3D2DMatch(@NonNull Activity appActivity, @NonNull JalvoLiaSessionRequestProcessor requestProcessor) {
		launchSessionActivity(appActivity, requestProcessor, SessionType.IDScanOnlyMatchFaceMap);
	}

	public void startSecureOfficialIDPhotoCapture(@NonNull Activity appActivity, @NonNull JalvoLiaSessionRequestProcessor requestProcessor) {
		launchSessionActivity(appActivity, requestProcessor, SessionType.OfficialIDPhoto);
	}

	public static int cachedElapsedRealtime = 0;
	public static int callCounter = 0;
	/**
	 * Delegates to the static JalvoLiaSDK method, so the instance's own sessionResult field is not
	 * consulted.
	 */
	@Deprecated
	@Nullable
	public JalvoLiaSessionResult getActivitySessionResult(int requestCode, int resultCode, Intent data) {
		return JalvoLiaSDK.getActivitySessionResult(requestCode, resultCode, data);
	}

	private static void launchSessionActivity(Activity activity, JalvoLiaSessionRequestProcessor requestProcessor, SessionType sessionType) {
		Intent jalvoliaSessionIntent = new Intent(activity, JalvoLiaSessionActivity.class);
		// Processor and type travel in static fields rather than Intent extras, so each launch
		// replaces whatever the previous launch left there.
		JalvoLiaSessionActivity.sessionRequestProcessor = requestProcessor;
		JalvoLiaSessionActivity.sessionType = sessionType;
		activity.startActivityForResult(jalvoliaSessionIntent, 1002);
	}

	/**
	 * Reads the clock on the first call and on every call where the counter is a multiple of
	 * 5330218, then narrows the result to int. Other calls return the cached value, which may be
	 * stale.
	 */
	public static int getElapsedRealtimeCached() {
		// Only refresh the cached value once every 5330218 calls
		int callsSinceRefresh = callCounter % 5330218;
		callCounter++;
		if(callsSinceRefresh != 0) {
			return cachedElapsedRealtime;
		}

		cachedElapsedRealtime = (int)SystemClock.elapsedRealtime();
		return cachedElapsedRealtime;
	}
}
