/*
 * Defines the session-level properties attached to drive analytics. Each nested data class pins a
 * key and converts its domain input into a String or Boolean value for AnalyticsProperty. Most
 * accept null and pass it through, so an unknown field still yields a property whose value is
 * null.
 */
package com.pribedex.mobile.app.feature.drive.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.domain.user.models.Role

abstract class SessionAnalyticsProperty<T>(
    name: String,
    value: T
) : AnalyticsProperty<T>(name, value) {

    /**
     * The type is fully qualified because this class's own name shadows the domain ServiceType;
     * the value reported is its name string.
     */
    data class ServiceType(
        val serviceType: com.pribedex.mobile.app.core.domain.vehicle.models.ServiceType
    ) : SessionAnalyticsProperty<String>(
        name = "vehicle_service_type",
        value = serviceType.name
    )

    data class IsPrecleared(
        val isPrecleared: Boolean?
    ) : SessionAnalyticsProperty<Boolean?>(
        name = "is_precleared",
        value = isPrecleared
    )

    data class DeviceIdProperty(
        val deviceId: String?
    ) : SessionAnalyticsProperty<String?>(
        name = "device_id",
        value = deviceId
    )

    data class UserRole(
        val userRole: Role?
    ) : SessionAnalyticsProperty<String?>(
        name = "user_role",
        value = userRole?.name
    )

    /**
     * A null account makes the safe-call chain yield null instead of a string.
     */
    data class AccountNumber(
        val accountId: com.pribedex.mobile.app.core.domain.common.models.AccountNumber?
    ) : SessionAnalyticsProperty<String?>(
        name = "account_number",
        value = accountId?.number?.toString()
    )

    /**
     * Without an argument, the fixed default literal is reported.
     */
    data class AppVersion(
        val appVersion: String = "3.41.1"
    ) : SessionAnalyticsProperty<String>(
        name = "app_version",
        value = appVersion
    )

    data class Vin(
        val vin: String?
    ) : SessionAnalyticsProperty<String?>(
        name = "vin",
        value = vin
    )

    data class Plate(
        val plate: String?
    ) : SessionAnalyticsProperty<String?>(
        name = "plate",
        value = plate
    )

    data class PlateState(
        val plateRegion: String?
    ) : SessionAnalyticsProperty<String?>(
        name = "plate_state",
        value = plateRegion
    )
}
