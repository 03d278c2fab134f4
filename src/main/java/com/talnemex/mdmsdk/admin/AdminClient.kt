/*
 * Wraps a bound remote Knox utilities service so callers can read and change admin mode. A
 * RemoteServiceConnection, built from a CoreService binding and the Methods constructor, does the
 * work. withConnection hands the caller's block a Methods instance holding the service lookup
 * Result. Each Methods call maps over that Result with mapCatching. A failed lookup, or an
 * exception thrown by the remote call, therefore comes back as a failed Result rather than being
 * thrown.
 */
package com.talnemex.mdmsdk.admin

import android.content.Context
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.binding.AidlMethods
import com.talnemex.ipc.core.binding.Connection
import com.talnemex.ipc.core.binding.RemoteServiceConnection
import com.talnemex.mdmsdk.Constants
import com.talnemex.pscore.knoxsvc.IKnoxUtilsService
import kotlin.time.Duration

class AdminClient(context: Context) :
    Connection<AdminClient.Methods> {
    private val delegate = RemoteServiceConnection(
        CoreService(
            context,
            Constants.PSCORE_PACKAGE_NAME,
            Constants.KNOX_SVC_CLASS_NAME,
            IKnoxUtilsService.Stub::asInterface
        ),
        ::Methods
    )

    override suspend fun <ResultClass> withConnection(call: suspend Methods.() -> ResultClass): ResultClass {
        return delegate.withConnection(call)
    }

    class Methods(
        private val serviceInterface: kotlin.Result<IKnoxUtilsService>
    ) : AidlMethods {
        override fun getRemoteServiceApiVersion(): kotlin.Result<Int> =
            serviceInterface.mapCatching {
                it.apiLevel
            }

        fun isAdminModeEnabled(): kotlin.Result<Boolean> =
            serviceInterface.mapCatching {
                it.isAdminModeEnabled
            }

        fun setAdminMode(isEnabled: Boolean): kotlin.Result<Unit> =
            serviceInterface.mapCatching {
                it.setAdminMode(isEnabled)
            }

        fun enableAdminModeForPeriod(time: Duration): kotlin.Result<Unit> =
            serviceInterface.mapCatching {
                // The remote call takes the period in whole milliseconds, so any part below a
                // millisecond is dropped; 1.5 seconds is sent as 1500.
                it.enableAdminModeForPeriod(time.inWholeMilliseconds)
            }
    }

    companion object {
        const val VERSION = Constants.KNOX_SVC_VERSION
    }
}
