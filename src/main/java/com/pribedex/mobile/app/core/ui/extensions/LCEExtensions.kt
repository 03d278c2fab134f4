package com.pribedex.mobile.app.core.ui.extensions

import arrow.core.Either
import com.pribedex.mobile.app.core.ui.state.LCE
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Convert this [Either] into a [LCE] representation.
 *
 * @return A [LCE.Content] if [Either.Right], [LCE.Error] if [Either.Left].
 */
fun <L, R> Either<L, R>.toLCE(): LCE<L, R> {
    return when (this) {
        is Either.Right -> LCE.Content(value)
        is Either.Left -> LCE.Error(value)
    }
}

/**
 * Map a [Flow] of this [Either] type to a [Flow] of [LCE] type.
 */
fun <L, R> Flow<Either<L, R>>.toLCEFlow(): Flow<LCE<L, R>> = flow {
    // Loading goes out before upstream is collected, so collectors see it first even when upstream
    // is empty.
    emit(LCE.Loading)
    emitAll(map { it.toLCE() })
}
