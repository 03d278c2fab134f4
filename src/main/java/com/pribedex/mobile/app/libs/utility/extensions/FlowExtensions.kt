package com.pribedex.mobile.app.libs.utility.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

/**
 * Maps each value of this flow together with the value received before it.
 * The previous value is `null` for the first element.
 */
public inline fun <T, R> Flow<T>.mapWithPrevious(
    crossinline mapper: suspend (previous: T?, current: T) -> R
): Flow<R> {
    return flow {
    var previous: T? = null
    emitAll(this@mapWithPrevious.transform { value ->
        emit(mapper(previous, value))
        // Updated after emitting, so the mapper sees the prior value: 1, 2, 3 gives (null, 1), (1,
        // 2), (2, 3).
        previous = value
    })
    }
}
