/*
 * Lets the host app send encrypted session data, as Base64, to its server on a worker thread and
 * return the reply, progress or a fatal abort through Callback.
 */
package com.jalvolia.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

public interface JalvoLiaSessionRequestProcessor {
	@WorkerThread
	void onSessionRequest(@NonNull String encryptedLivenessDataBase64, @NonNull JalvoLiaSessionRequestProcessor.Callback onResult);

	interface Callback {
		void processResponse(@NonNull String responseText);

		void updateProgress(float progress);

		void abortOnCatastrophicError();
	}
}
