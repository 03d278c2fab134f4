/*
 * Defines analytics error identifiers: a sealed base that passes null to AnalyticsError, and
 * nested singleton objects that each extend AnalyticsError directly with a fixed snake_case key.
 * Each key names one failure area, such as login, network, vehicle data, alerts, sites, TSP
 * integration or local Room storage. Callers pick an object by name instead of typing the key
 * string. Because each is a data object, its equality, hashing and toString come from the object
 * type alone.
 */
package com.pribedex.mobile.app.core.domain.common.models.analytics

import com.pribedex.mobile.app.core.analytics.common.logger.AnalyticsError

/**
 * The base carries no key and passes null; the nested objects extend AnalyticsError rather than
 * this class, so they are reached through the CommonAnalyticsError namespace, not as its subtypes.
 */
sealed class CommonAnalyticsError : AnalyticsError(null) {
    /**
     * Each key mirrors its object name in lower snake_case, for example LoginError gives
     * login_error; renaming an object leaves its key unchanged, since the string is passed
     * separately.
     */
    data object LoginError : AnalyticsError("login_error")
    data object WelvavexBackboneServiceError : AnalyticsError("welvavex_backbone_service_error")
    data object NoInternetError : AnalyticsError("no_internet_error")
    data object NtpRepositoryError : AnalyticsError("ntp_repository_error")
    data object VehicleStatusFetchError : AnalyticsError("vehicle_status_fetch_error")
    data object VehicleInformationFetchError : AnalyticsError("vehicle_information_fetch_error")
    data object AlertSettingsFetchError : AnalyticsError("alert_settings_fetch_error")
    data object TspInterceptorError : AnalyticsError("tsp_interceptor_error")
    data object SitesFetchError : AnalyticsError("sites_fetch_error")
    data object FloatingBubbleError : AnalyticsError("floating_bubble_error")
    data object FloatingBubbleServiceError : AnalyticsError("floating_bubble_service_error")
    data object AuthenticationTokenError : AnalyticsError("authentication_token_error")
    data object NonInstinctEnabledDeviceError :
        AnalyticsError("non_instinct_enabled_device_error")

    data object RecordDeviceInfoToCapError : AnalyticsError("record_device_info_to_cap_error")
    data object RegisterSitesError : AnalyticsError("register_sites_error")
    data object ChangeVehicleError : AnalyticsError("change_vehicle_error")
    data object AlertsInRangeFetchError : AnalyticsError("alerts_in_range_fetch_error")
    data object EulaDataPostError : AnalyticsError("eula_data_post_error")
    data object SelectVehicleError : AnalyticsError("select_vehicle_error")
    data object WelvavexNoVinError : AnalyticsError("welvavex_no_vin_error")
    /**
     * This key shortens the object name to a ps prefix instead of spelling it out, so searching
     * reported keys for the full name will not find it.
     */
    data object PlatformScienceNoVinError : AnalyticsError("ps_no_vin_error")
    data object TspVinAuthenticationError : AnalyticsError("tsp_vin_authentication_error")
    data object SessionTspError : AnalyticsError("session_tsp_error")
    data object UserRoleFetchError : AnalyticsError("user_role_fetch_error")
    data object AlertTypesFetchError : AnalyticsError("alert_types_fetch_error")
    data object AlertImageFetchError : AnalyticsError("alert_image_fetch_error")
    data object AlertEventPostError : AnalyticsError("alert_event_post_error")
    data object RemoteConfigFetchError : AnalyticsError("remote_config_fetch_error")
    data object TollsEventHubRepositoryError : AnalyticsError("tolls_event_hub_repository_error")
    data object RoomSiteDataError : AnalyticsError("room_site_data_error")
    data object RoomAlertSettingDataError : AnalyticsError("room_alert_setting_data_error")
}
