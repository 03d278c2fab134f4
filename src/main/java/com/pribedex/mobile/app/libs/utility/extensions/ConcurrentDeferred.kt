package com.pribedex.mobile.app.libs.utility.extensions

import arrow.core.Either
import kotlinx.coroutines.flow.Flow

/**
 * Only holds the given Flow of the computation's result and adds no behavior of its own.
 */
class ConcurrentDeferred<T>(val channel: Flow<Either<Throwable, T>>)
