/*
 * Turns Arrow Retrofit call results and errors into forms the domain layer uses. An Either becomes
 * a NetworkResource, and a CallError becomes a message string. The network resource path handles
 * HttpError, IOError and UnexpectedCallError directly.
 */
package com.pribedex.mobile.app.core.data.util.extensions

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import arrow.retrofit.adapter.either.networkhandling.HttpError
import arrow.retrofit.adapter.either.networkhandling.IOError
import arrow.retrofit.adapter.either.networkhandling.UnexpectedCallError
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.common.models.NetworkResource
import com.pribedex.mobile.app.core.domain.common.models.NetworkResourceError
import com.pribedex.mobile.app.core.domain.common.models.NetworkResourceSuccess

public fun <T> Either<CallError, T>.toNetworkResource(): NetworkResource<T> =
    when (this) {
        is Either.Right -> {
            NetworkResourceSuccess(value)
        }
        is Either.Left -> {
            // HTTP failures keep their status code and message. I/O and unexpected failures carry
            // no HTTP status, so they get code 0 and take their cause's message, which can be
            // null.
            when (val error = value) {
                is HttpError -> NetworkResourceError(
                    error.code,
                    error.message,
                )
                is IOError -> NetworkResourceError(
                    0,
                    error.cause.message,
                )
                is UnexpectedCallError -> NetworkResourceError(
                    0,
                    error.cause.message,
                )
            }
        }
    }

/**
 * An HTTP error yields only its status code as text, so a 404 gives "404". An unknown error yields
 * its cause's message, and any other kind yields its own message. A missing message gives an empty
 * string.
 */
public fun CallError.toErrorMessage(): String {
    val commonError = fromCallError(this)
    return when (commonError) {
        is CommonError.HttpError -> {
            commonError.code.toString()
        }
        is CommonError.UnknownError -> {
            fromCallError(this).cause?.message ?: ""
        }
        else -> fromCallError(this).message ?: ""
    }
}
