/*
 * Sits between a flow of session results and a collector of user-id results, wrapping each emitted
 * session's userId in a UserId and forwarding it in the same call.
 */
package com.pribedex.mobile.app.core.domain.session.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.domain.user.models.UserId
import kotlinx.coroutines.flow.FlowCollector

class UserIdMappingCollector(private val collector: FlowCollector<Either<SessionError, UserId>>): FlowCollector<Either<SessionError, Session>> {

    override suspend fun emit(value: Either<SessionError, Session>) {

        val userIdEither = when (value) {
            is Either.Left -> {
                // Errors share the SessionError type and pass through untouched.
                value
            }

            is Either.Right -> {
                Either.Right(UserId(value.value.userId))
            }
        }

        collector.emit(userIdEither)

    }

}
