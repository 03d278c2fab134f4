/*
 * Declares a suspending run that takes a coroutine scope and returns an Either.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.CoroutineScope

class ImportantCrudDeferredBlock {
    suspend fun run(scope: CoroutineScope): Either<Any, Any> {
        TODO()
    }

}
