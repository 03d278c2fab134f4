/*
 * A retry predicate that re-reads the latest call result from a shared reference on each
 * invocation.
 */
package com.pribedex.mobile.app.core.data.common.remote

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import arrow.retrofit.adapter.either.networkhandling.HttpError
import kotlin.jvm.internal.Ref

internal class ApiRetryCondition(
    private val resultRef: Ref.ObjectRef<Either<CallError, *>>,
) : () -> Boolean {

    /**
     * Right stops retrying, and so does a Left holding an HttpError; any other CallError retries.
     * resultRef.element must be set before the first invoke.
     */
    private val result: Boolean
        get() = when (val result = resultRef.element) {

            is Either.Right -> false

            is Either.Left -> result.value !is HttpError
        }

    override fun invoke() = result
}
