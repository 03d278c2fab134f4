/*
 * Adapts an untyped FlowCollector so that each emitted Either<CommonError, Unit> is either dropped
 * or has its error reported through a FlowCollectorRaise typed for User.
 */
package com.pribedex.mobile.app.core.data.user

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.user.models.User
import com.pribedex.mobile.app.libs.utility.FlowCollectorRaise
import com.pribedex.mobile.app.libs.utility.extensions.emitLeft
import kotlinx.coroutines.flow.FlowCollector

class LeftEmitter(
    private val raise: FlowCollectorRaise<CommonError, User>,
): FlowCollector<Any?> {
    // Only errors are forwarded; successful results are ignored.
    suspend fun emitEither(either: Either<CommonError, Unit>) {
        when (either) {
            is Either.Right -> {}
            is Either.Left -> raise.emitLeft(either.value)
        }
    }
    override suspend fun emit(value: Any?) {
        // A value that is not an Either makes this cast throw ClassCastException.
        emitEither(value as Either<CommonError, Unit>)
    }
}
