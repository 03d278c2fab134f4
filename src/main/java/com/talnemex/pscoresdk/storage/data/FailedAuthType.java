/*
 * Seven constants classifying a failed authentication attempt, with UNKNOWN last.
 */
package com.talnemex.pscoresdk.storage.data;

public enum FailedAuthType {
	SAME_USER_LOGIN,
	PASSWORD_ENCRYPTION_FAILED,
	LOGIN_AUTH_ERROR,
	NO_INTERNET_CONNECTION,
	SERVER_UNAVAILABLE,
	UNKNOWN_NETWORK,
	UNKNOWN
}
