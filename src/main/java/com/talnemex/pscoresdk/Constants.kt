/*
 * Holds the package names and fully qualified service class names that PS Core clients pass when
 * binding. For example, AudioVolumeClient hands PSCORE_PACKAGE_NAME and AUDIO_VOL_SVC_CLASS_NAME
 * to CoreService.
 */
package com.talnemex.pscoresdk

/**
 * Package and service class names of the PS Core components.
 */
public object Constants {
    /**
     * Because these are const val, the strings are inlined into callers at compile time, so code
     * built against an older value keeps that value until it is rebuilt. RomProvisionConfigClient
     * writes this same package name as its own literal, so changing it here does not change that
     * client.
     */
    public const val PSCORE_PACKAGE_NAME: String = "com.talnemex.pscore"

    public const val SC_SVC_CLASS_NAME: String = "com.talnemex.pscore.service.deviceauth.remote.SystemConfigService"

    public const val FL_SVC_CLASS_NAME: String = "com.talnemex.pscore.service.enginedata.remote.location.FusedLocationService"

    public const val VEHICLE_CONNECTOR_SERVICE_CLASS_NAME: String = "com.talnemex.pscore.model.enginedata.connection.application.VehicleConnectorService"

    public const val AUDIO_VOL_SVC_CLASS_NAME: String = "com.talnemex.pscore.service.AudioVolumeService"

    public const val GPS_CONTROL_SVC_CLASS_NAME: String = "com.talnemex.pscore.service.remote.GpsControlService"

    public const val UP_SVC_CLASS_NAME: String = "com.talnemex.pscore.service.userauth.remote.UserProfileService"

    public const val SS_SVC_CLASS_NAME: String = "com.talnemex.pscore.service.userauth.remote.SessionSubscriptionService"

    public const val SSS_SVC_CLASS_NAME: String = "com.talnemex.pscore.service.silentsession.remote.SilentSessionSubscriptionService"

    public const val OVERLAYS_SVC_CLASS_NAME: String = "com.talnemex.pscore.service.remote.OverlaysService"

    public const val OVERLAY_STATE_SVC_CLASS_NAME: String = "com.talnemex.pscore.service.remote.OverlayStateService"

    public const val DSC_SVC_CLASS_NAME: String = "com.talnemex.pscore.service.deviceconfig.remote.DeviceSettingsConfigService"
    public const val GF_SVC_CLASS_NAME: String = "com.talnemex.pscore.service.geofence.remote.GeoFenceService"

    /**
     * These two are application package names, not PS Core service classes.
     */
    public const val LOCOMOTION_APP_PACKAGE_NAME: String = "com.talnemex.locomotion"
    public const val COPILOT_APP_PACKAGE_NAME: String = "com.alk.copilot"
}
