/*
 * Gson-mapped holder of two flags, user-auth configured and profile configured, both starting
 * false; the JSON keys come from the SerializedName annotations, not the field names, so renaming
 * a field keeps stored JSON readable.
 */
package com.talnemex.pscoresdk.storage.data;

import com.google.gson.annotations.SerializedName;

public class ConfigState {

	@SerializedName("is_user_auth_configured")
	private boolean isUserAuthConfigured = false;

	@SerializedName("is_profile_configured")
	private boolean isProfileConfigured = false;

	public boolean isProfileConfigured() { return isProfileConfigured; }
	public boolean isUserAuthConfigured() { return isUserAuthConfigured; }

	public void setProfileConfigured(boolean profileConfigured) { isProfileConfigured = profileConfigured; }
	public void setUserAuthConfigured(boolean userAuthConfigured) { isUserAuthConfigured = userAuthConfigured; }
}
