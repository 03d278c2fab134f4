/*
 * Declares a flow collector that is generic over any element type T.
 */
package com.pribedex.mobile.app.core.data.common

import kotlinx.coroutines.flow.FlowCollector

class MapCollector<T> : FlowCollector<T> {
    override suspend fun emit(value: T) {
        TODO()
    }
}
