/*
 * Acts as a Connection<Methods> by delegating to legacySupportedRemoteServiceConnection. It hands
 * over a deferred backend check, a connection-package CoreService, a legacy pscore CoreService,
 * and one factory for each that wraps the bound interface in Methods. Callers can inject either
 * CoreService; by default they target the CriticalEventsService class in each package. Every
 * remote call goes through mapCatching on a Result, so bind and call failures come back as failed
 * Results.
 */
package com.talnemex.vehicledatasdk

import android.content.Context
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.binding.AidlMethods
import com.talnemex.ipc.core.binding.Connection
import com.talnemex.vehicledatasdk.util.legacySupportedRemoteServiceConnection

public class CriticalEventsClient @JvmOverloads constructor(
    context: Context,
    service: CoreService<ICriticalEvents> = CoreService(
        context,
        "com.talnemex.connection",
        "com.talnemex.connection.vehicle.application.service.remote.CriticalEventsService",
        { ICriticalEvents.Stub.asInterface(it) }
    ),
    legacyService: CoreService<com.talnemex.pscoresdk.ICriticalEvents> = CoreService(
        context,
        "com.talnemex.pscore",
        "com.talnemex.pscore.service.criticalevent.remote.CriticalEventsService",
        { com.talnemex.pscoresdk.ICriticalEvents.Stub.asInterface(it) }
    ),
    forceVehicleSdk: Boolean? = null
) : Connection<CriticalEventsClient.Methods> by legacySupportedRemoteServiceConnection(
    {
        // The check sits in a lambda and receives the same package and class as the default
        // service, together with forceVehicleSdk.
        shouldUseVehicleSdk(
            context,
            "com.talnemex.connection",
            "com.talnemex.connection.vehicle.application.service.remote.CriticalEventsService",
            forceVehicleSdk,
        )
    },
    service,
    legacyService,
    { DefaultMethods(it) },
    { LegacyMethods(it) },
) {

    // Because the interface is sealed, DefaultMethods and LegacyMethods are its only
    // implementations, so callers get the same Result contract whichever backend was bound.
    public sealed interface Methods : AidlMethods {
        /**
         * Posts a manual critical event through the bound critical events service.
         */
        public fun postManualCriticalEvent(): Result<Int>
    }

    // Serves the connection-package ICriticalEvents interface.
    public class DefaultMethods(
        private val serviceInterface: Result<ICriticalEvents>
    ) : Methods {

        /**
         * If serviceInterface is already a failure, it is returned unchanged; if the remote call
         * throws, the exception is captured as a failure.
         */
        override fun getRemoteServiceApiVersion(): Result<Int> = serviceInterface.mapCatching {
            it.getServiceApiVersion()
        }

        override fun postManualCriticalEvent(): Result<Int> = serviceInterface.mapCatching {
            it.postManualCriticalEvent()
        }
    }

    // Mirrors DefaultMethods over the pscore ICriticalEvents interface, so the legacy backend
    // keeps the same failure handling.
    public class LegacyMethods(
        private val serviceInterface: Result<com.talnemex.pscoresdk.ICriticalEvents>
    ) : Methods {

        override fun getRemoteServiceApiVersion(): Result<Int> = serviceInterface.mapCatching {
            it.getServiceApiVersion()
        }

        override fun postManualCriticalEvent(): Result<Int> = serviceInterface.mapCatching {
            it.postManualCriticalEvent()
        }
    }

    public companion object {
        public const val VERSION: Int = 1
    }
}
