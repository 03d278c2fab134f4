/*
 * Defines the typed name/value pairs reported for the drive overlay screen. Each nested data class
 * fixes a snake_case key and hands its single constructor value to AnalyticsProperty, so callers
 * build an instance and never supply the key themselves. Five carry Boolean presence flags and
 * three carry strings.
 */
package com.pribedex.mobile.app.feature.drive.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty

abstract class OverlayScreenAnalyticsProperty<T>(
    name: String,
    value: T
) : AnalyticsProperty<T>(name, value) {

    /**
     * As data classes, these get equality and hashCode from the constructor field alone, which
     * holds the same value passed to the superclass.
     */
    data class HasAlertProperty(
        val hasAlert: Boolean
    ) : OverlayScreenAnalyticsProperty<Boolean>(
        name = "has_alert",
        value = hasAlert
    )

    data class HasAlertTypeProperty(
        val hasAlertType: Boolean
    ) : OverlayScreenAnalyticsProperty<Boolean>(
        name = "has_alert_type",
        value = hasAlertType
    )

    data class HasSiteNameProperty(
        val hasSiteName: Boolean
    ) : OverlayScreenAnalyticsProperty<Boolean>(
        name = "has_site_name",
        value = hasSiteName
    )

    data class HasSitePhaseProperty(
        val hasSitePhase: Boolean
    ) : OverlayScreenAnalyticsProperty<Boolean>(
        name = "has_site_phase",
        value = hasSitePhase
    )

    data class HasDecisionProperty(
        val hasDecision: Boolean
    ) : OverlayScreenAnalyticsProperty<Boolean>(
        name = "has_decision",
        value = hasDecision
    )

    data class BundleTypeProperty(
        val bundleType: String
    ) : OverlayScreenAnalyticsProperty<String>(
        name = "bundle_type",
        value = bundleType
    )

    data class FallbackReasonProperty(
        val reason: String
    ) : OverlayScreenAnalyticsProperty<String>(
        name = "fallback_reason",
        value = reason
    )

    /**
     * Takes one String, so a caller with several missing fields must join them into it before
     * constructing.
     */
    data class MissingFieldsProperty(
        val missingFields: String
    ) : OverlayScreenAnalyticsProperty<String>(
        name = "missing_fields",
        value = missingFields
    )
}
