/*
 * Turns content change callbacks at a URI into a cold Flow of self-change flags. Observation lasts
 * only while the flow is collected, and closing it unregisters the observer.
 */
@file:JvmName("ContentProviderSourceKt")

package com.talnemex.mdmsdk.data.serial

import android.content.ContentResolver
import android.database.ContentObserver
import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber

/**
 * Observe changes of this [ContentResolver] at the given [uri].
 */
fun ContentResolver.observe(
    uri: Uri
): Flow<Boolean> = callbackFlow {
    val observer = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            // trySend does not suspend, so it can be called from inside the callback.
            trySend(selfChange)
        }
    }

    runCatching {
        // Passing true also watches URIs below this one.
        registerContentObserver(uri, true, observer)
    }.onSuccess {
        // Sends an initial false so collectors can read the current value at once.
        trySend(false)
    }.onFailure {
        Timber.e(
            it,
            "Failed to register observer, host app not installed or does not implement content provider"
        )
        // A failed registration ends the flow with the cause attached, rather than leaving it open
        // with no events.
        cancel(
            CancellationException(
                "Failed to register observer, host app not installed or does not implement content provider",
                it
            )
        )
    }


    awaitClose {
        unregisterContentObserver(observer)
    }
}
