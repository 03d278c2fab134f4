/*
 * Keeps app settings in one private SharedPreferences file, with each accessor reading or writing
 * one key and saving with apply(). Several string getters fall back to the text "null", and some
 * keys are built by prefixing PREFERENCES_KEY. Reading the tolling set also moves data from an
 * older key to a newer one and deletes the older key.
 */
package com.pribedex.mobile.app.core.data.preferences

import android.content.Context
import android.content.SharedPreferences
import com.pribedex.mobile.app.core.domain.preferences.LegacyPreferences
import java.util.UUID
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DefaultLegacyPreferences @Inject constructor(
    @ApplicationContext context: Context
) : LegacyPreferences {

    val preferences: SharedPreferences = context.getSharedPreferences(LEGACY_SHARED_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * The key is PREFERENCES_KEY followed by featurePrefsKey, so a null key yields the suffix
     * "null", and passing "B2C" hits the same entry that setB2CEnabled writes.
     */
    fun setFeatureEnabled(featurePrefsKey: String?, featureEnabled: Boolean) {
        preferences.edit()
            .putBoolean("$PREFERENCES_KEY$featurePrefsKey",featureEnabled)
            .apply()
    }

    fun isLoggingEnabled(): Boolean =
        preferences.getBoolean(PREF_LOGGING_FOR_PREPASS2, false)

    internal fun setB2CEnabled(featureEnabled: Boolean) {
        preferences.edit()
            .putBoolean("${PREFERENCES_KEY}B2C", featureEnabled)
            .apply()
    }

    /**
     * A missing or empty entry gets a random UUID, which is saved and returned, so the result is
     * never null despite the nullable type. This entry is separate from the "UserId" entry that
     * getDeviceId reads.
     */
    internal fun getOrCreateDeviceId(): String? {
        val deviceId = preferences.getString("${PREFERENCES_KEY}DeviceId", "") ?: ""
        return if (deviceId.contentEquals("")) {
            val newDeviceId = UUID.randomUUID().toString()
            preferences.edit()
                .putString("${PREFERENCES_KEY}DeviceId", newDeviceId)
                .apply()
            newDeviceId
        } else deviceId
    }

    internal fun isUiTestEnabled(): Boolean =
        preferences.getBoolean("UITest", false)
    override fun setUserEmail(permissionStatus: String){
        preferences.edit()
            .putString(DRAW_OVER_PERMISSION_STATUS, permissionStatus)
            .apply()
    }

    /** The draw-over permission status that setUserEmail writes. */
    internal fun getDrawOverPermissionStatus() =
        preferences.getString(DRAW_OVER_PERMISSION_STATUS, NULL) ?: NULL

    override fun getUserEmail() =
        preferences.getString(LOCATION_PERMISSION_STATUS, NULL) ?: NULL

    override fun setAuthToken(permissionStatus: String?){
        preferences.edit()
            .putString(LOCATION_PERMISSION_STATUS, permissionStatus)
            .apply()
    }

    override fun getAuthToken() =
        preferences.getString(NOTIFICATION_PERMISSION_STATUS, NULL) ?: NULL

    override fun setDeviceId(permissionStatus: String){
        preferences.edit()
            .putString(NOTIFICATION_PERMISSION_STATUS, permissionStatus)
            .apply()
    }

    override fun getDeviceId() =
        preferences.getString("UserId", DEFAULT_DEVICE_ID) ?: DEFAULT_DEVICE_ID

    override fun setAnalyticsEnabled(value: Boolean) {
        preferences.edit()
            .putBoolean(PREF_SHOW_HALF_SCREEN_ALERTS, value)
            .apply()
    }

    override fun isAnalyticsEnabled() =
        preferences.getBoolean(APPEAR_ON_TOP_MODAL_PERMISSION_STATUS, DEFAULT_ANALYTICS_VALUE)

    /**
     * Only the APPEAR_ON_TOP_MODAL_PERMISSION_STATUS flag is set to false, so isAnalyticsEnabled
     * then returns false and no other entry is removed.
     */
    override fun clearAll() {
        preferences.edit()
            .putBoolean(APPEAR_ON_TOP_MODAL_PERMISSION_STATUS, false)
            .apply()
    }

    fun getCarrierSetting(featurePrefsKey: String?): Int =
        preferences.getInt("${PREFERENCES_KEY}CarrierSettings$featurePrefsKey", 3)

    // region TOLLING
    internal fun getTollingPreferences(): MutableSet<String> {
        var set: Set<String> = emptySet()
        try {
            /*
            GetStringSet throws ClassCastException if the key it is pointing to has
            previously been used for another type
             */

            set = preferences.getStringSet(PREF_TOLLING_PREFERENCE, set) ?: set
        } catch (e: ClassCastException) {
            // This runs when the old key holds something other than a string set. A stored false
            // with a non-blank id becomes a one-item set: false and id "99999" gives {"99999"},
            // while true leaves the set empty.
            @Suppress("DEPRECATION") val userEmail = getDeviceId()

            val enablePreference = preferences.getBoolean(PREF_TOLLING_PREFERENCE, true)

            if (!enablePreference && userEmail.isNotBlank()) {
                set = setOf(userEmail)
            }
        }

        // Only a non-empty result overwrites the new key, so an empty migration leaves earlier
        // new-key data as it was.
        if (set.isNotEmpty()) {
            preferences.edit().putStringSet(PREF_NEW_TOLLING_PREFERENCE, set).apply()
        }

        // The old key is deleted on every call, so after the first call the catch path cannot run
        // unless something writes that key again.
        preferences.edit().remove(PREF_TOLLING_PREFERENCE).apply()

        // apply() updates the in-memory map at once, so this read already sees the values written
        // above.
        return preferences.getStringSet(PREF_NEW_TOLLING_PREFERENCE, mutableSetOf())
            ?: mutableSetOf()
    }

    internal fun isValueNotInTollingPreference(value: String): Boolean =
        !getTollingPreferences().contains(value)
    //endregion

    companion object
}
