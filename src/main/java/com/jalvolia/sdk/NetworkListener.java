package com.jalvolia.sdk;

import androidx.annotation.NonNull;

/** How a request that travels through the app's request processor reports back. */
final class NetworkListener {
	interface ResponseListener {
		void onRequestAborted();

		void onUploadProgress(float progress);

		void onServerResponse(@NonNull String responseText);

		void onRequestFailed(ServerError error);
	}

	/** A request that failed inside the app's processor, with what it threw. */
	static final class ServerError {
		@NonNull final Throwable cause;

		ServerError(@NonNull Throwable cause) {
			this.cause = cause;
		}
	}

	/** Joins the app processor's callback to a listener. */
	static JalvoLiaSessionRequestProcessor.Callback callbackFor(final ResponseListener listener) {
		return new JalvoLiaSessionRequestProcessor.Callback() {
			@Override
			public void processResponse(@NonNull String responseText) {
				listener.onServerResponse(responseText);
			}

			@Override
			public void updateProgress(float progress) {
				listener.onUploadProgress(progress);
			}

			@Override
			public void abortOnCatastrophicError() {
				listener.onRequestAborted();
			}
		};
	}

	/** Calls the app's processor on a worker thread; what it throws fails the request. */
	static void send(final JalvoLiaSessionRequestProcessor processor, final String requestText, final ResponseListener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					processor.onSessionRequest(requestText, callbackFor(listener));
				} catch (RuntimeException e) {
					listener.onRequestFailed(new ServerError(e));
				}
			}
		}, "JalvoLiaRequest").start();
	}

	private NetworkListener() {
	}
}
