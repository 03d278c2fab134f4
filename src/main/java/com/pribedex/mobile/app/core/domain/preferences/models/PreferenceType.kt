/*
 * The domain preference keys; the overlay notifier switch is the only one.
 */
package com.pribedex.mobile.app.core.domain.preferences.models

enum class PreferenceType {
    OVERLAY_NOTIFIER_ENABLED,
}
