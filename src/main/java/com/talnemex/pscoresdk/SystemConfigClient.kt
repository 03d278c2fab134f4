/*
 * Gives suspend-scoped access to the remote system config service. withConnection hands each call
 * to a RemoteServiceConnection, which builds a Methods instance from the bound interface.
 */
package com.talnemex.pscoresdk

import android.content.Context
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.binding.AidlMethods
import com.talnemex.ipc.core.binding.Connection
import com.talnemex.ipc.core.binding.RemoteServiceConnection
import kotlin.Result

class SystemConfigClient(context: Context) : Connection<SystemConfigClient.Methods> {
    companion object {
        const val VERSION = 1
    }

    private val connection = RemoteServiceConnection<Methods, ISystemConfig>(
        CoreService(
            context,
            "com.talnemex.pscore",
            "com.talnemex.pscore.service.deviceauth.remote.SystemConfigService",
            { ISystemConfig.Stub.asInterface(it) }
        ),
        { Methods(it) }
    )

    override suspend fun <ResultClass> withConnection(call: suspend Methods.() -> ResultClass): ResultClass {
        return connection.withConnection(call)
    }

    /**
     * The interface arrives as a Result, so a failed bind makes every call return that failure.
     * mapCatching also turns exceptions from remote reads into failures.
     */
    class Methods(private val serviceInterface: Result<ISystemConfig>) : AidlMethods {
        fun getConfig() = serviceInterface.mapCatching {
            it.config
        }

        override fun getRemoteServiceApiVersion(): Result<Int> = serviceInterface.mapCatching {
            it.serviceApiVersion
        }
    }
}
