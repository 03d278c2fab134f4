package com.talnemex.ipc.core

import android.content.Context
import android.os.IInterface

/**
 * Base class for implementing an event subscription to PsCore remote API
 */
abstract class PsCoreAidlSubscription<T : IInterface>(
        context: Context,
        api: Api,
        listenerInterface: Class<out T>,
        aidlListener: T,
        loggerTag: String
) : BaseAidlSubscription<T>(context, api, listenerInterface, aidlListener, loggerTag) {

    /**
     * Each call returns a fresh, empty PsCore services builder, so subscriptions built on this
     * class connect through PsCore services.
     */
    override fun createEmptyBuilder(): IIpcApiServicesBuilder<out IIpcApiServices> {
        return IPsCoreIpcApiServices.Builder(context)
    }
}
