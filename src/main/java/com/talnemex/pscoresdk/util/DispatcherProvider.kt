/*
 * Interface whose default methods return the standard kotlinx.coroutines dispatchers, so an
 * implementer overrides only those it needs to replace.
 */
package com.talnemex.pscoresdk.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

interface DispatcherProvider {

    fun main(): CoroutineDispatcher = Dispatchers.Main

    fun computation(): CoroutineDispatcher = Dispatchers.Default

    fun io(): CoroutineDispatcher = Dispatchers.IO

    fun unconfined(): CoroutineDispatcher = Dispatchers.Unconfined
}
