/*
 * Gson-mapped authentication record of token, user id, authorized flag and receipt time. Equality
 * and hashing cover only user id, authorized flag and token, so two records differing only in
 * receivedAt are equal and hash alike.
 */
package com.talnemex.pscoresdk.storage.data;

import com.google.gson.annotations.SerializedName;

public class UserAuthInfo {

	@SerializedName("token")
	private String token;

	@SerializedName("user_id")
	private long userId;

	@SerializedName("is_authorized")
	private boolean isAuthorized;

	@SerializedName("received_at")
	private long receivedAt;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof UserAuthInfo)) return false;
		UserAuthInfo userAuthInfo = (UserAuthInfo) o;
		if (userId != userAuthInfo.userId) {
			return false;
		}
		if (isAuthorized != userAuthInfo.isAuthorized) {
			return false;
		}
		// Two null tokens count as equal; a null token never equals a non-null one.
		return token != null ?
				token.equals(userAuthInfo.token) :
				userAuthInfo.token == null;
	}

	public long getReceivedAt() {
		return receivedAt;
	}

	public String getToken() {
		return token;
	}

	public long getUserId() {
		return userId;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into an int by xoring its two halves: 0x100000005 gives 1 ^ 5 = 4.
		int result = (int) (userId ^ (userId >>> 32));
		result = 31 * result + (token != null ? token.hashCode() : 0);
		result = 31 * result + (isAuthorized ? 1 : 0);
		return result;
	}

	public boolean isAuthorized() {
		return isAuthorized;
	}

	public void setAuthorized(boolean authorized) {
		isAuthorized = authorized;
	}

	public void setReceivedAt(long receivedAt) {
		this.receivedAt = receivedAt;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}
