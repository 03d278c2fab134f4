/*
 * Connects to the ROM system config service in the PS Core app and wraps its calls so each returns
 * a Result. CoreService gets the package, the service class and
 * IRomProvisionConfig.Stub::asInterface, and RemoteServiceConnection gets the Methods constructor,
 * so callers work inside withConnection on a Methods built around the bound interface.
 */
package com.talnemex.pscoreromsdk

import android.content.Context
import com.google.gson.Gson
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.binding.AidlMethods
import com.talnemex.ipc.core.binding.Connection
import com.talnemex.ipc.core.binding.RemoteServiceConnection
import com.talnemex.pscoreromsdk.rom.data.RomPublicConfigData

/**
 * ipc-core [Connection] to the ROM system config service of PS Core.
 */
public class RomProvisionConfigClient(context: Context) : Connection<RomProvisionConfigClient.Methods> {
    public companion object {
        /**
         * The major version of the RomProvisionConfigClient to use.
         */
        public const val VERSION: Int = 1
    }

    /**
     * The underlying remote service connection
     */
    private val connection = RemoteServiceConnection(
        CoreService(
            context,
            "com.talnemex.pscore",
            "com.talnemex.pscore.service.deviceauth.remote.RomSystemConfigService",
            IRomProvisionConfig.Stub::asInterface,
        ),
        ::Methods,
    )

    /**
     * Delegates to the wrapped connection, so the block runs with a Methods receiver and its
     * return value comes back unchanged.
     */
    override suspend fun <ResultClass> withConnection(call: suspend Methods.() -> ResultClass): ResultClass {
        return connection.withConnection(call)
    }

    /**
     * The interface bound to the remote service.
     */
    public class Methods internal constructor(private val serviceInterface: Result<Any>) : AidlMethods {
        override fun getRemoteServiceApiVersion(): Result<Int> = serviceInterface
            .mapCatching { (it as IRomProvisionConfig).getServiceApiVersion() }

        public fun checkPassword(password: String): Result<Boolean> = serviceInterface
            .mapCatching {
                (it as IRomProvisionConfig).checkPassword(password)
            }

        /**
         * Two mapCatching steps: the remote call returns a JSON string, then Gson parses it into
         * RomPublicConfigData. A failed bind, a failed cast or malformed JSON all end as a failure
         * Result rather than a thrown exception.
         */
        public fun getConfigData(): Result<RomPublicConfigData> = serviceInterface
            .mapCatching { (it as IRomProvisionConfig).getConfigData() }
            .mapCatching { string -> Gson().fromJson(string, RomPublicConfigData::class.java) }
    }
}
