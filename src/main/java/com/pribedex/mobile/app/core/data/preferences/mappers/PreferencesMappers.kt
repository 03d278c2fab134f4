/*
 * Converts stored preference rows into the domain Preferences model, and maps domain preference
 * types to their stored types. Only rows whose version is VERSION_1 are read, and the first
 * matching row for each type wins.
 */
package com.pribedex.mobile.app.core.data.preferences.mappers

import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreference
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreferenceType
import com.pribedex.mobile.app.core.data.preferences.local.entities.DBPreferenceVersion
import com.pribedex.mobile.app.core.domain.preferences.models.PreferenceType
import com.pribedex.mobile.app.core.domain.preferences.models.Preferences

fun List<DBPreference>.mapToPreferences(): Preferences {
    // Both flags start as true, so an empty list, or one with no matching rows, yields every
    // setting enabled.
    var preferences = Preferences(
        analyticsEnabled = true,
        overlayNotifierEnabled = true,
    )

    // toBoolean returns true only for "true" in any letter case, so any other stored text, such as
    // "1", turns analytics off.
    this.firstOrNull {
        it.type == DBPreferenceType.ANALYTICS &&
            it.version == DBPreferenceVersion.VERSION_1
    }?.let {
        preferences = preferences.copy(
            analyticsEnabled = it.value.toBoolean(),
        )
    }

    this.firstOrNull {
        it.type == DBPreferenceType.HALF_SCREEN &&
            it.version == DBPreferenceVersion.VERSION_1
    }?.let {
        preferences = preferences.copy(
            overlayNotifierEnabled = it.value.toBoolean(),
        )
    }
    return preferences
}

/**
 * The overlay notifier setting is stored as HALF_SCREEN, as mapToPreferences reads it.
 */
fun PreferenceType.toDBPreferenceType(): DBPreferenceType = when (this) {
    PreferenceType.OVERLAY_NOTIFIER_ENABLED -> DBPreferenceType.HALF_SCREEN
}
