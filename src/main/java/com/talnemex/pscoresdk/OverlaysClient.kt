/*
 * Talks to a remote overlays service over AIDL to check, read, push and remove dialog overlays by
 * view id. withConnection passes the caller's block to a RemoteServiceConnection built around a
 * CoreService for the named service. The bound interface reaches Methods as a Result, and Methods
 * sends view ids as arrays and exchanges data as JSON strings converted with Gson.
 */
package com.talnemex.pscoresdk

import android.content.Context

import com.google.gson.Gson
import com.talnemex.ipc.core.CoreService
import com.talnemex.ipc.core.binding.AidlMethods
import com.talnemex.ipc.core.binding.Connection
import com.talnemex.ipc.core.binding.RemoteServiceConnection
import com.talnemex.pscoresdk.data.overlay.OverlayDialogData
import com.talnemex.pscoresdk.data.overlay.result.MetadataResult
import com.talnemex.pscoresdk.data.overlay.result.OverlayStatusResult

import kotlin.Result

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class OverlaysClient(context: Context, dispatcher: CoroutineDispatcher = Dispatchers.Default)
    : Connection<OverlaysClient.Methods> {
    /**
     * The first lambda turns the bound binder into an IOverlays proxy; the second builds a Methods
     * from the resulting Result.
     */
    private val delegate = RemoteServiceConnection(
        CoreService(context, "com.talnemex.pscore", "com.talnemex.pscore.service.remote.OverlaysService", { IOverlays.Stub.asInterface(it) }, dispatcher),
        { Methods(it) }
    )

    // Every call fails with the binding failure if the service interface could not be obtained.
    class Methods(private val serviceInterface: Result<IOverlays>) : AidlMethods {
        // One Gson instance is reused for every JSON conversion made by this Methods.
        private val gson = Gson()

        // mapCatching turns an exception from the remote call or from decoding into a failed
        // Result; each returned JSON string becomes one OverlayStatusResult, in array order.
        fun areDialogOverlaysActive(viewIds: List<String>) = serviceInterface.mapCatching { overlays ->
            overlays
                .areDialogOverlaysActive(viewIds.toTypedArray())
                .map { gson.fromJson(it, OverlayStatusResult::class.java) }
        }

        fun getDialogOverlaysMetadata(viewIds: List<String>) = serviceInterface.mapCatching { overlays ->
            val result =
                overlays
                    .getDialogOverlaysMetadata(viewIds.toTypedArray())
                    .map { gson.fromJson(it, MetadataResult::class.java) }
            result
        }


        // The overlay data crosses the process boundary in its Gson JSON form.
        fun pushDialogOverlay(viewId: String, data: OverlayDialogData) = serviceInterface.mapCatching { overlays ->
            overlays.pushDialogOverlay(viewId, gson.toJson(data))
        }


        fun removeDialogOverlays(viewIds: List<String>) = serviceInterface.mapCatching { overlays ->
            overlays.removeDialogOverlays(viewIds.toTypedArray())
        }

        override fun getRemoteServiceApiVersion(): Result<Int> = serviceInterface.mapCatching(IOverlays::getServiceApiVersion)
    }

    override suspend fun <ResultClass> withConnection(call: suspend Methods.() -> ResultClass) = delegate.withConnection(call)

    companion object {
        const val VERSION = 1
    }
}
