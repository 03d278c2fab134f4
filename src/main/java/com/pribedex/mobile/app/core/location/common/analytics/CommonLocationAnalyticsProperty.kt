/*
 * Typed location analytics properties, each passing a key and a value to AnalyticsProperty.
 * Provider, latitude and longitude are data classes compared by their single field. SpeedProperty
 * and LocationLerpProperty pass null for both key and value and define equality by hand.
 */
package com.pribedex.mobile.app.core.location.common.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty

sealed class CommonLocationAnalyticsProperty<T>(
    name: String?,
    value: Any?
) : AnalyticsProperty<T>(name, value) {
    data class LocationProvider(val locationProvider: String) :
        CommonLocationAnalyticsProperty<String>("location_provider", locationProvider)

    /**
     * The value may be null even though the type argument is Double. For example,
     * LatitudeProperty(null) still carries the key "latitude".
     */
    data class LatitudeProperty(val latitude: Double?) :
        CommonLocationAnalyticsProperty<Double>("latitude", latitude)

    data class LongitudeProperty(val longitude: Double?) :
        CommonLocationAnalyticsProperty<Double>("longitude", longitude)

    // The speed is always null: every instance is equal to every other.
    class SpeedProperty protected constructor() : CommonLocationAnalyticsProperty<Float>(null, null) {
        override fun equals(other: Any?): Boolean = this === other || other is SpeedProperty
        /**
         * A constant hash keeps hashCode consistent with equals, which treats all instances as
         * equal.
         */
        override fun hashCode(): Int = 0
        override fun toString(): String = "SpeedProperty(speed=null)"
    }

    // The lerp flag is always false: every instance is equal to every other.
    class LocationLerpProperty protected constructor() : CommonLocationAnalyticsProperty<Boolean>(null, null) {
        override fun equals(other: Any?): Boolean = this === other || other is LocationLerpProperty
        override fun hashCode(): Int = false.hashCode()
        override fun toString(): String = "LocationLerpProperty(isLerp=false)"
    }
}
