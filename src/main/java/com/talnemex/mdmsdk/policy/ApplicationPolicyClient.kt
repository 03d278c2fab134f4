/*
 * Exposes calls on a remote Knox utilities service through a Connection delegated to a
 * RemoteServiceConnection, which is given the service's package and class name, a converter to
 * IKnoxUtilsService and a factory for Methods. Each Methods call maps the held Result of the
 * service interface, so a failed interface passes its failure through and any exception thrown
 * during a remote call becomes a failed Result.
 */
package com.talnemex.mdmsdk.policy

import android.content.Context
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.binding.AidlMethods
import com.talnemex.ipc.core.binding.Connection
import com.talnemex.ipc.core.binding.RemoteServiceConnection
import com.talnemex.pscore.knoxsvc.IKnoxUtilsService

class ApplicationPolicyClient(context: Context) :
    Connection<ApplicationPolicyClient.Methods> by RemoteServiceConnection<ApplicationPolicyClient.Methods, IKnoxUtilsService>(
        CoreService(
            context,
            "com.talnemex.pscore",
            "com.talnemex.pscore.knoxsvc.service.KnoxUtilsService"
        ) { IKnoxUtilsService.Stub.asInterface(it) },
        { Methods(it) }
    ) {

    companion object {
        const val VERSION = 9
    }

    class Methods(private val serviceInterface: Result<IKnoxUtilsService>) : AidlMethods {

        override fun getRemoteServiceApiVersion(): Result<Int> = serviceInterface.mapCatching {
            it.getApiLevel()
        }

        fun addSelfToBatteryOptAllowlist(): Result<Unit> = serviceInterface.mapCatching {
            it.addSelfToBatteryOptWhitelist()
        }

        fun removeSelfFromBatteryOptAllowlist(): Result<Unit> = serviceInterface.mapCatching {
            it.removeSelfFromBatteryOptWhitelist()
        }

        // Requires remote API level 8 or later
        fun addSelfToForceStopDenyList(): Result<Unit> = serviceInterface.mapCatching {
            // A remote level below 8 throws IllegalStateException, which mapCatching returns as a
            // failure before the deny-list call is made.
            check(it.getApiLevel() >= 8)

            it.addSelfToForceStopDenyList()
        }

        // Requires remote API level 8 or later
        fun removeSelfFromForceStopDenyList(): Result<Unit> = serviceInterface.mapCatching {
            check(it.getApiLevel() >= 8)

            it.removeSelfFromForceStopDenyList()
        }
    }
}
