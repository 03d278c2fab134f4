/*
 * Declares a suspending run that, given a coroutine scope, yields an Either result.
 */
package com.pribedex.mobile.app.core.data.common

import arrow.core.Either
import kotlinx.coroutines.CoroutineScope

class ImportantCrudDeferredScopeBlock {
    suspend fun run(scope: CoroutineScope): Either<Any, Any> {
        TODO()
    }
}
