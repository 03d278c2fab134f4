package com.pribedex.mobile.app.feature.profile.state

/**
 * Result of the last resync shown on the profile screen; NOT_DISPLAYED when none is pending.
 */
enum class ResyncSnackbarState {
    NOT_DISPLAYED,
    SUCCESS,
    FAILURE,
}
