/*
 * Wraps a remote performance-event service that can be reached through either of two bound
 * services, one under the connection package and one under the pscore package. The constructor
 * builds a CoreService for each and hands both to legacySupportedRemoteServiceConnection, together
 * with a selector lambda and two factories. Each factory wraps that service's Result-wrapped
 * interface in DefaultMethods or LegacyMethods. Both wrappers implement the shared Methods
 * interface, so callers get the same calls whichever service ends up backing the connection.
 */
package com.talnemex.vehicledatasdk

import android.content.Context
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.binding.AidlMethods
import com.talnemex.ipc.core.binding.Connection
import com.talnemex.vehicledatasdk.util.legacySupportedRemoteServiceConnection
import kotlin.jvm.JvmOverloads

/**
 * All Connection members are delegated, so this class adds only the nested types and the version
 * constant.
 */
class PerformanceEventClient @JvmOverloads constructor(
    context: Context,
    service: CoreService<IPerformanceEvent> = CoreService(
        context,
        "com.talnemex.connection",
        "com.talnemex.connection.vehicle.application.service.remote.PerformanceEventService",
        IPerformanceEvent.Stub::asInterface,
    ),
    legacyService: CoreService<com.talnemex.pscoresdk.IPerformanceEvent> = CoreService(
        context,
        "com.talnemex.pscore",
        "com.talnemex.pscore.service.performance.remote.PerformanceEventService",
        com.talnemex.pscoresdk.IPerformanceEvent.Stub::asInterface,
    ),
    forceVehicleSdk: Boolean? = null,
) : Connection<PerformanceEventClient.Methods> by legacySupportedRemoteServiceConnection(
    {
        /**
         * The package and class names match the default service above, so the check concerns the
         * same component that service binds; forceVehicleSdk is passed through unchanged,
         * including null.
         */
        shouldUseVehicleSdk(
            context,
            "com.talnemex.connection",
            "com.talnemex.connection.vehicle.application.service.remote.PerformanceEventService",
            forceVehicleSdk,
        )
    },
    service,
    legacyService,
    { DefaultMethods(it) },
    { LegacyMethods(it) },
) {
    companion object {
        const val VERSION: Int = 1
    }

    // mapCatching returns a failed interface Result as it is, and turns an exception thrown by the
    // remote call into a failure instead of letting it propagate.
    class DefaultMethods (
        private val serviceInterface: Result<IPerformanceEvent>,
    ) : Methods {
        override fun getRemoteServiceApiVersion(): Result<Int> {
            return serviceInterface.mapCatching { it.serviceApiVersion }
        }

        override fun requestPerformanceEvent(): Result<Unit> {
            return serviceInterface.mapCatching { it.requestPerformanceEvent() }
        }
    }

    // Mirrors DefaultMethods call for call against the pscore interface, so both sources give
    // identical Result behaviour.
    class LegacyMethods (
        private val serviceInterface: Result<com.talnemex.pscoresdk.IPerformanceEvent>,
    ) : Methods {
        override fun getRemoteServiceApiVersion(): Result<Int> {
            return serviceInterface.mapCatching { it.serviceApiVersion }
        }

        override fun requestPerformanceEvent(): Result<Unit> {
            return serviceInterface.mapCatching { it.requestPerformanceEvent() }
        }
    }

    // getRemoteServiceApiVersion comes from AidlMethods, which both implementations override.
    interface Methods: AidlMethods {
        fun requestPerformanceEvent(): Result<Unit>
    }
}
