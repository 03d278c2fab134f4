/*
 * Five constants giving why a session ended, with UNKNOWN last.
 */
package com.talnemex.pscoresdk.storage.data;

public enum LogoutReason {
	MANUAL,
	EXPIRED,
	FORCE_LOGOUT,
	TERMINATED,
	UNKNOWN
}
