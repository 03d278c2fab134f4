/*
 * Builds typed analytics properties and a label helper for bypass events. bypassEventToLabel turns
 * a nullable CurrentBypassEvent into display text. Most CommonAnalyticsProperty subclasses pin a
 * fixed snake_case property name and forward their single constructor argument as the value to
 * AnalyticsProperty, so callers supply only data. IntegrationMethodProperty instead derives its
 * value from the provider's enum position. The four plain classes near the end pass null for both
 * name and value and define equality by type alone.
 */
package com.pribedex.mobile.app.core.domain.common.models.analytics

import com.pribedex.mobile.app.core.analytics.common.AnalyticsProperty
import com.pribedex.mobile.app.core.domain.common.models.TSPIntegrationType
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import com.pribedex.mobile.app.core.domain.common.models.CurrentBypassEvent

/**
 * Works on a null receiver: null, and any enum constant not listed, falls to else and yields an
 * empty label; for example PULL_IN gives "Pull-In" and FOLLOW_TRANSPONDER gives "Follow In Cab
 * Transponder".
 */
fun CurrentBypassEvent?.bypassEventToLabel(): String {
    return when (this) {
        CurrentBypassEvent.BYPASS -> "Bypass"
        CurrentBypassEvent.PULL_IN -> "Pull-In"
        CurrentBypassEvent.APPROACHING -> "Approaching"
        CurrentBypassEvent.FOLLOW_TRANSPONDER -> "Follow In Cab Transponder"
        CurrentBypassEvent.FOLLOW_STATION_ROAD_SIGN -> "Follow Station Road Signs"
        else -> ""
    }
}


/**
 * T types the value, which is String, Int or Boolean below; name and value are nullable, which
 * lets the classes at the end pass null for both.
 */
sealed class CommonAnalyticsProperty<T>(name: String?, value: T?) : AnalyticsProperty<T>(name, value) {

    /**
     * Unlike the other subclasses, the value is computed rather than passed through: the
     * provider's ordinal picks a TSPIntegrationType and .name turns it into the string sent.
     */
    data class IntegrationMethodProperty(private val tspProvider: TSPProviders) :
        CommonAnalyticsProperty<String>(
            name = "integration_method",
            // Integration type by the provider's position in TSPProviders
            value = when (tspProvider.ordinal) {
                /**
                 * Worked case: ordinal 5 gives SDK, so the value is "SDK"; ordinals 0, 3, 7 and
                 * anything above 8 give NONE. Ordinals follow declaration order, so adding or
                 * reordering TSPProviders entries shifts which provider gets which type.
                 */
                1 -> TSPIntegrationType.AIDL
                2 -> TSPIntegrationType.BROADCAST_INTENT
                4 -> TSPIntegrationType.DEEPLINK
                5 -> TSPIntegrationType.SDK
                6 -> TSPIntegrationType.BROADCAST_INTENT
                8 -> TSPIntegrationType.DEEPLINK
                else -> TSPIntegrationType.NONE
            }.name
        )

    /**
     * Data classes like this one have a single private property, so the generated equals, hashCode
     * and toString use only that argument; the fixed name string is not part of equality.
     */
    data class TspVinAuthenticationErrorProperty(private val property: String) :
        CommonAnalyticsProperty<String>(
            name = "tsp_vin_authentication_status",
            value = property
        )

    data class AuthenticationTokenErrorProperty(private val property: String) :
        CommonAnalyticsProperty<String>(
            name = "authentication_token_error_message",
            value = property
        )

    data class CurrentVinProperty(private val property: String) : CommonAnalyticsProperty<String>(
        name = "current_vin",
        value = property
    )

    data class PinnedVinProperty(private val vin: String) : CommonAnalyticsProperty<String>(
        name = "pinned_vin",
        value = vin
    )

    /**
     * Int values are forwarded unchecked, so zero or negative counts are sent as given.
     */
    data class OfflineAlertCountProperty(private val offlineAlertCount: Int) :
        CommonAnalyticsProperty<Int>(
            name = "offline_alert_count",
            value = offlineAlertCount
        )

    data class NameProperty(private val propertyName: String) : CommonAnalyticsProperty<String>(
        name = "name",
        value = propertyName
    )

    data class SiteCountProperty(private val siteCount: Int) : CommonAnalyticsProperty<Int>(
        name = "site_count",
        value = siteCount
    )

    data class OldSiteCountProperty(private val property: Int) :
        CommonAnalyticsProperty<Int>(
            name = "old_site_count",
            value = property
        )

    data class NewSiteCountProperty(private val property: Int) :
        CommonAnalyticsProperty<Int>(
            name = "new_site_count",
            value = property
        )

    data class OldAlertTypeCountProperty(private val property: Int) :
        CommonAnalyticsProperty<Int>(
            name = "old_alert_type_count",
            value = property
        )

    data class NewAlertTypeCountProperty(private val property: Int) :
        CommonAnalyticsProperty<Int>(
            name = "new_alert_type_count",
            value = property
        )

    data class AlertRadiusProperty(private val property: String) : CommonAnalyticsProperty<String>(
        name = "alert_radius",
        value = property
    )

    data class TspNameProperty(private val tspName: String) : CommonAnalyticsProperty<String>(
        name = "tsp_name",
        value = tspName
    )

    /**
     * No hashing happens here; the caller supplies the already computed string.
     */
    data class Md5HashProperty(private val md5Hash: String) : CommonAnalyticsProperty<String>(
        name = "md5_hash",
        value = md5Hash
    )

    data class UserPreferenceProperty(private val property: String) :
        CommonAnalyticsProperty<String>(
            name = "user_preference",
            value = property
        )

    data class VinProperty(private val vin: String) : CommonAnalyticsProperty<String>(
        name = "vin",
        value = vin
    )

    data class ExitTypeProperty(private val property: String) : CommonAnalyticsProperty<String>(
        name = "exit_type",
        value = property
    )

    data class PermissionNameProperty(private val permission: String) :
        CommonAnalyticsProperty<String>(
            name = "permission_name",
            value = permission
        )


    data class PermissionStatusProperty(private val status: String) :
        CommonAnalyticsProperty<String>(
            name = "permission_status",
            value = status
        )

    // Carries no name or value
    class TspProperty protected constructor() : CommonAnalyticsProperty<String>(null, null) {
        // Any two TspProperty instances are equal because the check is by type alone; with no
        // fields there is nothing else to compare.
        override fun equals(other: Any?): Boolean = this === other || other is TspProperty

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "TspProperty(tsp=null)"
    }

    data class FilterStringProperty(private val property: String) :
        CommonAnalyticsProperty<String>(
            name = "filter_string",
            value = property
        )

    /**
     * Boolean properties forward the flag as is; the name carries an engine_property_ prefix that
     * the ignition property below shares.
     */
    data class EngineWheelsInMotionProperty(private val property: Boolean) :
        CommonAnalyticsProperty<Boolean>(
            name = "engine_property_wheels_in_motion",
            value = property
        )


    data class EngineIgnitionProperty(private val property: Boolean) :
        CommonAnalyticsProperty<Boolean>(
            name = "engine_property_ignition",
            value = property
        )

    data class JourneyTypeProperty(private val property: String) :
        CommonAnalyticsProperty<String>(
            name = "journey_type",
            value = property
        )

    data class PreviousVinProperty(private val property: String) :
        CommonAnalyticsProperty<String>(
            name = "previous_vin",
            value = property
        )

    data class AlertNameProperty(private val property: String) : CommonAnalyticsProperty<String>(
        name = "alert_name",
        value = property
    )

    data class AlertTypeCategoryIdProperty(private val property: String) :
        CommonAnalyticsProperty<String>(
            name = "alert_type_category_id",
            value = property
        )

    data class AlertTypeNameProperty(private val property: String) :
        CommonAnalyticsProperty<String>(
            name = "alert_type_name",
            value = property
        )

    data class DeviceIdProperty(private val deviceId: String) : CommonAnalyticsProperty<String>(
        name = "device_id",
        value = deviceId
    )

    data class JourneyEventCountProperty(private val journeyEventCount: Int) :
        CommonAnalyticsProperty<Int>(
            name = "journey_event_count",
            value = journeyEventCount
        )

    /**
     * The Omnitracs IPC group shares the omn_ipc_ prefix in its names; phase, session id, detail
     * and command kind are strings passed through unchanged.
     */
    data class OmnitracsIpcPhaseProperty(private val phase: String) :
        CommonAnalyticsProperty<String>(
            name = "omn_ipc_phase",
            value = phase
        )

    data class OmnitracsIpcSessionIdProperty(private val id: String) :
        CommonAnalyticsProperty<String>(
            name = "omn_ipc_session_id",
            value = id
        )

    data class OmnitracsIpcDetailProperty(private val detail: String) :
        CommonAnalyticsProperty<String>(
            name = "omn_ipc_detail",
            value = detail
        )

    data class OmnitracsIpcCommandKindProperty(private val kind: String) :
        CommonAnalyticsProperty<String>(
            name = "omn_ipc_command_kind",
            value = kind
        )

    /**
     * The value is only a Boolean, so this and the VIN flag below report whether the item was
     * present, never the item itself.
     */
    data class OmnitracsIpcVehicleNamePresentProperty(private val present: Boolean) :
        CommonAnalyticsProperty<Boolean>(
            name = "omn_ipc_vehicle_name_present",
            value = present
        )

    data class OmnitracsIpcVinPresentProperty(private val present: Boolean) :
        CommonAnalyticsProperty<Boolean>(
            name = "omn_ipc_vin_present",
            value = present
        )

    data class OmnitracsIpcSuccessProperty(private val ok: Boolean) :
        CommonAnalyticsProperty<Boolean>(
            name = "omn_ipc_ok",
            value = ok
        )

    /**
     * The preview string is forwarded at whatever length the caller gives; no truncation is done
     * here.
     */
    data class OmnitracsIpcResponsePreviewProperty(private val preview: String) :
        CommonAnalyticsProperty<String>(
            name = "omn_ipc_response_preview",
            value = preview
        )

    // Carries no name or value
    class TimestampProperty protected constructor() : CommonAnalyticsProperty<String>(null, null) {
        // Equal to any other TimestampProperty by type, the same rule TspProperty uses.
        override fun equals(other: Any?): Boolean = this === other || other is TimestampProperty

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "TimestampProperty(timeStamp=null)"
    }

    // Carries no name or value
    class EventSentTime protected constructor() : CommonAnalyticsProperty<String>(null, null) {
        override fun equals(other: Any?): Boolean = this === other || other is EventSentTime

        /**
         * Returning a constant keeps hashCode consistent with equals, which treats all
         * EventSentTime instances as equal.
         */
        override fun hashCode(): Int = 0

        override fun toString(): String = "EventSentTime(timeStamp=null)"
    }

    // Carries no name or value
    class ClassNameProperty protected constructor() : CommonAnalyticsProperty<String>(null, null) {
        /**
         * Same type-only equality as the classes above, so every ClassNameProperty equals every
         * other.
         */
        override fun equals(other: Any?): Boolean = this === other || other is ClassNameProperty

        override fun hashCode(): Int = throw NullPointerException()

        override fun toString(): String = "ClassNameProperty(className=null)"
    }
}
