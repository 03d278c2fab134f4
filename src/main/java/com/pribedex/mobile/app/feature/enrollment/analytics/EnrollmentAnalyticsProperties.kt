/*
 * These are the enrollment analytics properties, each of which fixes its property name and hands
 * its value to AnalyticsProperty. The string subclasses first pass the value through toSnakeCase.
 * ScreenNameProperty and EnrollmentVerificationMethodProperty are built by the helper extensions
 * above when they report clicks and method picks.
 */
package com.pribedex.mobile.app.feature.enrollment.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.libs.utility.extensions.toSnakeCase

/**
 * The name is nullable and the value is generic, so a subclass may pass null for both.
 */
sealed class EnrollmentAnalyticsProperties<T>(
    name: String?, value: T
) : AnalyticsProperty<T>(name, value) {
    /**
     * Data class equality compares only the raw screenName, so two properties built from the same
     * name are equal, and a set holds just one of them.
     */
    data class ScreenNameProperty(val screenName: String) : EnrollmentAnalyticsProperties<String>(
        "screen",
        screenName.toSnakeCase()
    )

    data class EnrollmentTravelTypeProperty(val optionName: String) : EnrollmentAnalyticsProperties<String>(
        "enrollment_travel_type",
        optionName.toSnakeCase()
    )

    data class EnrollmentVinProperty(val optionName: String) : EnrollmentAnalyticsProperties<String>(
        "vin",
        optionName.toSnakeCase()
    )

    data class EnrollmentPlateProperty(val optionName: String) : EnrollmentAnalyticsProperties<String>(
        "plate",
        optionName.toSnakeCase()
    )

    data class EnrollmentVerificationMethodProperty(val optionName: String) : EnrollmentAnalyticsProperties<String>(
        "enrollment_verification_method",
        optionName.toSnakeCase()
    )

    data class EnrollmentServiceOptionProperty(val optionName: String) : EnrollmentAnalyticsProperties<String>(
        "enrollment_option",
        optionName.toSnakeCase()
    )

    data class EnrollmentVehicleIdProperty(val optionName: String) : EnrollmentAnalyticsProperties<String>(
        "vehicle_id",
        optionName.toSnakeCase()
    )

    data class EnrollmentPaymentMethodProperty(val optionName: String? = null) : EnrollmentAnalyticsProperties<String?>(
        null, null
    )
}
