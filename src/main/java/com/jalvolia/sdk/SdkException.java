/*
 * Checked exception for SDK failures, built from a message, a cause, or both.
 */
package com.jalvolia.sdk;

final class SdkException extends Exception {
	SdkException(String message) {
		super(message);
	}

	SdkException(Throwable cause) {
		super(cause.getMessage(), cause);
	}

	SdkException(String message, Throwable cause) {
		super(message, cause);
	}
}
