/*
 * Declares the Api descriptors for the PsCore SDK features as shared singleton constants. Each one
 * is built from the fully qualified class name of a pscoresdk type plus an integer argument.
 */
package com.talnemex.ipc.core

import com.talnemex.pscoresdk.DeviceSettingsConfig
import com.talnemex.pscoresdk.FusedLocation
import com.talnemex.pscoresdk.GeoFence
import com.talnemex.pscoresdk.GpsControl
import com.talnemex.pscoresdk.RuntimePermissions
import com.talnemex.pscoresdk.SessionSubscription
import com.talnemex.pscoresdk.SilentSessionSubscription
import com.talnemex.pscoresdk.SystemConfig
import com.talnemex.pscoresdk.UserProfile
import kotlin.jvm.JvmField

/**
 * JvmField exposes each value as a static field, so Java code reads PsCoreApiSet.USER_PROFILE_API
 * directly, without a getter or INSTANCE. The first argument comes from Class.name, so renaming or
 * moving one of these SDK classes changes the descriptor it produces.
 */
object PsCoreApiSet {

    /**
     * See [UserProfile.API]
     */
    @JvmField
    val USER_PROFILE_API = Api(UserProfile::class.java.name, 18)

    /**
     * See [SystemConfig.API]
     */
    @JvmField
    val SYSTEM_CONFIG_API = Api(SystemConfig::class.java.name, 1)

    /**
     * See [SessionSubscription.API]
     */
    @JvmField
    val SESSION_SUBSCRIPTION_API = Api(SessionSubscription::class.java.name, 1)

    /**
     * See [FusedLocation.API]
     */
    @JvmField
    val FUSED_LOCATION = Api(FusedLocation::class.java.name, 2)

    /**
     * See [SilentSessionSubscription.API]
     */
    @JvmField
    val SILENT_SESSION_SUBSCRIPTION_API = Api(SilentSessionSubscription::class.java.name, 1)

    /**
     * See [DeviceSettingsConfig.API]
     */
    @JvmField
    val DEVICE_SETTINGS_CONFIG_API = Api(DeviceSettingsConfig::class.java.name, 2)

    /**
     * See [GeoFence.API]
     */
    @JvmField
    val GEO_FENCE_API = Api(GeoFence::class.java.name, 2)

    /**
     * See [RuntimePermissions.API]
     */
    @JvmField
    val RUNTIME_PERMISSIONS_API = Api(RuntimePermissions::class.java.name, 1)

    /**
     * See [GpsControl.API]
     */
    @JvmField
    val GPS_CONTROL_API = Api(GpsControl::class.java.name, 1)

}
