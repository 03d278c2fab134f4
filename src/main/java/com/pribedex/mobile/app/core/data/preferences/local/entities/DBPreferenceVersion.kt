package com.pribedex.mobile.app.core.data.preferences.local.entities

/**
 * Stored by name in preferences.version.
 */
enum class DBPreferenceVersion {
    VERSION_1,
}
