package com.pribedex.mobile.app.libs.utility

import arrow.core.Either
import arrow.core.raise.either
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// Runs the block with a raise scope; a raised error is emitted as a Left value.
fun <A, B> eitherFlow(block: suspend FlowCollectorRaise<A, B>.() -> Unit): Flow<Either<A, B>> = flow {
    // Only a raised error is emitted here; successful values must be emitted by the block itself.
    either<A, Unit> { FlowCollectorRaise<A, B>(this, this@flow).block() }
        .onLeft { emitLeft(it) }
}
