package com.jalvolia.sdk;

/** Settings for the running process, from the server's reply to the initialise request. */
final class SessionSettings {
	static String serverConfig;

	private SessionSettings() {
	}
}
