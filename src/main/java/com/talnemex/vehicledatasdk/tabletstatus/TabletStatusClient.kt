package com.talnemex.vehicledatasdk.tabletstatus

import android.content.Context
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.binding.AidlMethods
import com.talnemex.ipc.core.binding.Connection
import com.talnemex.ipc.core.binding.RemoteServiceConnection
import com.talnemex.vehicledatasdk.tabletstatus.callback.RefreshInfoCallback
import com.talnemex.vehicledatasdk.tabletstatus.data.BluetoothCertificate
import com.talnemex.vehicledatasdk.tabletstatus.data.DriverProfileInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Enables access to the TabletStatus remote service interface.
 */
@Suppress("unused")
class TabletStatusClient (
    context: Context,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    service: CoreService<ITabletStatus> = CoreService(
        context,
        "com.talnemex.connection",
        "com.talnemex.connection.tabletstatus.application.service.remote.TabletStatusService",
        { ITabletStatus.Stub.asInterface(it) },
        dispatcher
    )
) : Connection<TabletStatusClient.Methods> {

    // Every method wraps its remote call in mapCatching. A failed binding passes through
    // unchanged, and anything the remote call throws becomes a failed Result instead of escaping
    // to the caller.
    class Methods internal constructor(
        val serviceInterface: Result<ITabletStatus>
    ): AidlMethods {
        /**
         * Version number of this {@link ITabletStatus} AIDL interface.
         */
        override fun getRemoteServiceApiVersion(): Result<Int> =
            serviceInterface.mapCatching { it.serviceApiVersion }

        /**
         * Asks the remote service to refresh its information.
         */
        fun requestRefreshInfo() = serviceInterface.mapCatching { it.requestRefreshInfo() }

        /**
         * Registers a {@link RefreshInfoCallback} with the remote service.
         *
         * @param callback The {@link RefreshInfoCallback} to register
         */
        fun registerRefreshInfoCallback(callback: RefreshInfoCallback) =
            serviceInterface.mapCatching { it.registerRefreshInfoCallback(callback) }

        /**
         * Sends the given bluetooth certificates to the remote service.
         *
         * @param certificates The certificates to send
         */
        fun sendBluetoothCertificate(certificates: List<BluetoothCertificate>?) =
            serviceInterface.mapCatching { it.sendBluetoothCertificate(certificates) }

        /**
         * Asks the remote service to send a tablet message.
         */
        fun sendTabletMessage() = serviceInterface.mapCatching { it.sendTabletMessage() }

        /**
         * Sends a {@link DriverProfileInfo} object to the remote service.
         *
         * @param profileInfo The driver profile information to send
         */
        fun sendDriverProfileInfo(profileInfo: DriverProfileInfo?) =
            serviceInterface.mapCatching { it.sendDriverProfileInfo(profileInfo) }

    }

    companion object {
        const val VERSION = 2
    }

    // The delegate uses the Methods constructor to wrap the service's Result<ITabletStatus>. That
    // constructor is internal, so code outside this module gets Methods only through
    // withConnection.
    private val delegate = RemoteServiceConnection(service, ::Methods)
    // The block runs with Methods as its receiver.
    override suspend fun <ResultClass> withConnection(call: suspend Methods.() -> ResultClass) =
        delegate.withConnection(call)

}
