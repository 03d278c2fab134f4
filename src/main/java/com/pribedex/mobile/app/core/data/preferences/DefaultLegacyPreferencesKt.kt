/*
 * Holds the key names, the preferences file name and the default values used by
 * DefaultLegacyPreferences.
 */
package com.pribedex.mobile.app.core.data.preferences

internal const val DRAW_OVER_PERMISSION_STATUS = "DrawOverPermissionStatus"

internal const val LOCATION_PERMISSION_STATUS = "LocationPermissionStatus"

internal const val NOTIFICATION_PERMISSION_STATUS = "NotificationPermissionStatus"

internal const val APPEAR_ON_TOP_MODAL_PERMISSION_STATUS = "AppearOnTopModalPermissionStatus"

internal const val DEFAULT_ANALYTICS_VALUE = true

internal const val DEFAULT_DEVICE_ID = "99999"

/**
 * String getters return this text for absent entries, so callers get the word "null" rather than a
 * Kotlin null.
 */
internal const val NULL = "null"

internal const val LEGACY_SHARED_PREFERENCES = "PreferencesPrePass"

internal const val PREF_SHOW_HALF_SCREEN_ALERTS = "app_prepass_shared_preference_ShowHalfScreenAlerts"
internal const val PREF_NEW_TOLLING_PREFERENCE = "app_prepass_shared_preference_NewTollingPreference"
internal const val PREF_TOLLING_PREFERENCE = "app_prepass_shared_preference_TollingPreference"

internal const val PREF_LOGGING_FOR_PREPASS2 = "app_prepass_shared_preference_".plus("LoggingPreference")

/**
 * This is the shared prefix of the PREF_ keys above and of the keys DefaultLegacyPreferences
 * builds at run time.
 */
internal const val PREFERENCES_KEY = "app_prepass_shared_preference_"
