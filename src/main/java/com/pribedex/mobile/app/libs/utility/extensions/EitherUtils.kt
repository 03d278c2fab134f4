package com.pribedex.mobile.app.libs.utility.extensions

import arrow.core.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Maps the Left values of this flow; Right values pass unchanged.
 */
fun <A, B, C> Flow<Either<A, B>>.mapLeft(transform: suspend (A) -> C): Flow<Either<C, B>> =
    map { either -> either.mapLeft { transform(it) } }
