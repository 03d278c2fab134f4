/*
 * Turbine helper that consumes items until one satisfies the predicate and returns it, discarding
 * the earlier items.
 */
@file:JvmName("ReceiveTurbineExtensionsKt")

package com.pribedex.mobile.app.core.common.testing

import app.cash.turbine.ReceiveTurbine

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.isActive

@Throws(IllegalStateException::class)
suspend fun <T> ReceiveTurbine<T>.awaitUntilItem(predicate: suspend (T) -> Boolean): T {
    var foundItem: T? = null
    while (coroutineContext.isActive) {
        val item = awaitItem()
        if (predicate(item)) {
            foundItem = item
            break
        }
    }
    // The item is null only when the coroutine became inactive before any item matched.
    return foundItem ?: throw IllegalStateException("Item not found")
}
