/*
 * Site phases with their wire strings, plus helpers that test a raw phase string.
 */
package com.pribedex.mobile.app.core.domain.sites.models

/**
 * The phase a site reports in [Site.phase].
 */
enum class SitePhaseType(val value: String) {
    ALERT("alert"),
    MOBILE_ONLY("mobile_only");

    companion object {
        /**
         * Matching is exact and case-sensitive, so "ALERT" is not valid.
         */
        fun isValid(phase: String): Boolean = entries.any { it.value == phase }

        fun isAppOnly(phase: String): Boolean = phase == MOBILE_ONLY.value

        fun isAlertPhase(phase: String): Boolean = phase == ALERT.value
    }
}
