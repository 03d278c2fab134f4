/*
 * Specializes CoreIpcApiServicesImpl for the PsCore remote app by overriding two hooks. One
 * returns the package name of the app to reach; the other returns the table that pairs each
 * supported Api with its service strategy. The constructor only forwards its arguments to the base
 * class, and it also exposes context as a public property.
 */
package com.talnemex.ipc.core

import android.content.Context
import com.talnemex.ipc.core.listener.OnConnectListener
import com.talnemex.ipc.core.listener.OnDisconnectedListener
import com.talnemex.ipc.core.listener.OnReconnectListener
import com.talnemex.pscoresdk.DeviceSettingsConfig
import com.talnemex.pscoresdk.FusedLocation
import com.talnemex.pscoresdk.GeoFence
import com.talnemex.pscoresdk.GpsControl
import com.talnemex.pscoresdk.RuntimePermissions
import com.talnemex.pscoresdk.SessionSubscription
import com.talnemex.pscoresdk.SilentSessionSubscription
import com.talnemex.pscoresdk.SystemConfig
import com.talnemex.pscoresdk.UserProfile

/**
 * Implementation for PsCore IPC service
 */
class PsCoreIpcApiServicesImpl(
        val context: Context,
        apiSet: MutableSet<Api>,
        connectListener: OnConnectListener?,
        reconnectListener: OnReconnectListener?,
        disconnectedListener: OnDisconnectedListener?
) : CoreIpcApiServicesImpl(context, apiSet, connectListener, reconnectListener, disconnectedListener), IPsCoreIpcApiServices {

    override fun getRemoteAppPackageName(): String = PSCORE_PACKAGE_NAME

    /**
     * Returns the shared companion map, so every instance sees the same nine strategy objects.
     */
    override fun getServiceStrategyMap(): Map<Api, IIpcApiServiceStrategy> {
        return SERVICES
    }

    companion object {
        /**
         * A const val is inlined into its callers at compile time, so changing it means
         * recompiling them as well.
         */
        const val PSCORE_PACKAGE_NAME = "com.talnemex.pscore"

        /**
         * Built once, when the companion is initialized. Lookups depend on Api equality with the
         * SDK API constants used as keys, and mapOf keeps this entry order. If two keys were
         * equal, the later pair would replace the earlier one.
         */
        private val SERVICES: Map<Api, IIpcApiServiceStrategy> = mapOf(
                UserProfile.API to UserProfile.ServiceStrategy(),
                SystemConfig.API to SystemConfig.ServiceStrategy(),
                SessionSubscription.API to SessionSubscription.ServiceStrategy(),
                FusedLocation.API to FusedLocation.ServiceStrategy(),
                SilentSessionSubscription.API to SilentSessionSubscription.ServiceStrategy(),
                DeviceSettingsConfig.API to DeviceSettingsConfig.ServiceStrategy(),
                GeoFence.API to GeoFence.ServiceStrategy(),
                RuntimePermissions.API to RuntimePermissions.ServiceStrategy(),
                GpsControl.API to GpsControl.ServiceStrategy()
        )
    }

}
