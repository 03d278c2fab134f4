/*
 * Data class pairing two boolean flags, plus an empty companion object.
 */
package com.pribedex.mobile.app.feature.enrollment.models

internal data class AutoNavigationState(
    val autoNavigationAllowed: Boolean,
    val newUserViewedScreenForFirstTime: Boolean,
) {
    companion object
}
