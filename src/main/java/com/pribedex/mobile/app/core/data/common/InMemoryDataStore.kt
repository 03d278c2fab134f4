/*
 * Keeps DataStore state only in memory: a MutableStateFlow starts at the serializer's
 * defaultValue, data exposes it, and updateData swaps values atomically.
 */
package com.pribedex.mobile.app.core.data.common

import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class InMemoryDataStore<T>(serializer: Serializer<T>) : DataStore<T> {
    private val stateFlow = MutableStateFlow(serializer.defaultValue)
    override val data: Flow<T>
        get() = stateFlow

    override suspend fun updateData(transform: suspend (t: T) -> T): T {
        while (true) {
            val prevValue = stateFlow.value
            val newValue = transform(prevValue)
            // compareAndSet fails if another update landed first, so transform reruns on the newer
            // value and may run several times per call.
            if (stateFlow.compareAndSet(prevValue, newValue)) {
                return newValue
            }
        }
    }

}
