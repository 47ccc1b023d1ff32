/*
 * The ways SDK initialization can fail, each carrying a readable message.
 */
package com.jalvolia.sdk;

import androidx.annotation.NonNull;

public enum JalvoLiaInitializationError {
	REJECTED_BY_SERVER("The JalvoLia Server rejected your request.  See logs for details."),
	REQUEST_ABORTED("Request was aborted by the processor."),
	DEVICE_NOT_SUPPORTED("The device is incompatible with the SDK.");

	private final String description;

	private JalvoLiaInitializationError(String description) {
		this.description = description;
	}

	/**
	 * Returns the message rather than the constant name, so logs and string concatenation show it.
	 */
	@Override
	@NonNull
	public final String toString() {
		return this.description;
	}
}
