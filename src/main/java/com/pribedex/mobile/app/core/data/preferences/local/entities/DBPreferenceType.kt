package com.pribedex.mobile.app.core.data.preferences.local.entities

/**
 * Stored by name in preferences.type; HALF_SCREEN holds the overlay notifier setting.
 */
enum class DBPreferenceType {
    ANALYTICS,
    HALF_SCREEN,
}
