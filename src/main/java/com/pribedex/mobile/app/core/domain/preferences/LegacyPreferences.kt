/*
 * Declares getters and setters for the device id, user email, auth token and analytics flag, plus
 * clearAll.
 */
package com.pribedex.mobile.app.core.domain.preferences

interface LegacyPreferences {

    fun getDeviceId(): String
    fun setDeviceId(deviceId: String)

    fun getUserEmail(): String
    fun setUserEmail(email: String)

    fun getAuthToken(): String
    fun setAuthToken(token: String?)

    fun clearAll()

    fun isAnalyticsEnabled(): Boolean
    fun setAnalyticsEnabled(enabled: Boolean)
}
