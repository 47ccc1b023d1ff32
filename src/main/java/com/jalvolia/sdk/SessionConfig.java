/*
 * Holds only the ErrorCode enum; the private constructor blocks instances.
 */
package com.jalvolia.sdk;

final class SessionConfig {
	enum ErrorCode {
		NETWORK_ERROR
	}

	private SessionConfig() {
	}
}
