/*
 * Two flags for the tolling verification setting, whether it is displayed and whether it is
 * allowed, both false by default.
 */
package com.pribedex.mobile.app.feature.settings.model

data class TollingVerificationState(
    val displayTollingVerification: Boolean,
    val allowTollVerification: Boolean
) {
    companion object {
        val defaultState = TollingVerificationState(
            displayTollingVerification = false,
            allowTollVerification = false,
        )
    }
}
