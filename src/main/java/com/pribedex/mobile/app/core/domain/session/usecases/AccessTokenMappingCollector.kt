/*
 * Sits between a flow of session results and a collector of token results, turning each emitted
 * session into a Token and forwarding it in the same call.
 */
package com.pribedex.mobile.app.core.domain.session.usecases

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.domain.session.models.Token
import kotlinx.coroutines.flow.FlowCollector

class AccessTokenMappingCollector(private val collector: FlowCollector<Either<SessionError, Token>>): FlowCollector<Either<SessionError, Session>> {

    override suspend fun emit(value: Either<SessionError, Session>) {

        val tokenEither: Either<SessionError, Token> = when (value) {
            is Either.Left -> {
                // A Left already carries the same SessionError type, so it is forwarded unchanged.
                value
            }

            is Either.Right -> {
                Either.Right(Token(value.value.accessToken))
            }
        }

        collector.emit(tokenEither)

    }

}
