/*
 * Converts Retrofit responses, Arrow call errors and arbitrary throwables into the domain
 * CommonError types. All three mappers turn status 401 into UnAuthorizedError and any other HTTP
 * code into HttpError. Each one calls trimStackTrace on its result before returning it. The
 * throwable mapper returns an existing CommonError unchanged, and the two top-level functions are
 * plain-call wrappers around the extensions.
 */
package com.pribedex.mobile.app.core.data.common.mappers

import arrow.retrofit.adapter.either.networkhandling.CallError
import arrow.retrofit.adapter.either.networkhandling.HttpError
import arrow.retrofit.adapter.either.networkhandling.IOError
import arrow.retrofit.adapter.either.networkhandling.UnexpectedCallError
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.libs.utility.extensions.trimStackTrace
import java.io.IOException
import java.net.PortUnreachableException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.sql.SQLException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Takes the code and message from the raw OkHttp response and reads the error body once; a missing
 * body becomes an empty string. Calling string() consumes the body, so it cannot be read again
 * afterwards. Example: a 404 gives HttpError(404, message, body).
 */
internal fun Response<*>.fromResponse(): CommonError =
    errorBody()
        ?.string()
        .orEmpty()
        .let { errorBody ->
            raw().let { rawResponse ->
                when (val code = rawResponse.code) {
                    401 -> CommonError.UnAuthorizedError(rawResponse.message, errorBody)
                    else -> CommonError.HttpError(code, rawResponse.message, errorBody)
                }
            }
        }.also { it.trimStackTrace() }

/**
 * An unknown host, a socket timeout or an unreachable port counts as no connectivity. Any other IO
 * cause becomes IOError, and an unexpected call error becomes UnknownError.
 */
internal fun CallError.fromCallError(): CommonError =
    when (this) {
        is IOError ->
            when (cause) {
                is UnknownHostException,
                is SocketTimeoutException,
                is PortUnreachableException,
                -> CommonError.NoInternetError(cause)

                else -> CommonError.IOError(cause)
            }

        is HttpError -> {
            when (val code = code) {
                401 -> CommonError.UnAuthorizedError(message, body)
                else -> CommonError.HttpError(code, message, body)
            }
        }

        is UnexpectedCallError -> CommonError.UnknownError(cause = cause)
    }.also { it.trimStackTrace() }

/**
 * Branch order matters. The three network exceptions are all subclasses of IOException, so they
 * must be tested before the IOException branch, or they would map to IOError.
 */
internal fun Throwable.fromThrowable(): CommonError =
    when (this) {
        is CommonError -> this

        is HttpException -> {
            // If either the response or its error body is missing, the result is an empty string.
            response()?.errorBody()?.string().orEmpty().let { errorBody ->
                when (val code = code()) {
                    401 -> CommonError.UnAuthorizedError(message(), errorBody)
                    else -> CommonError.HttpError(code, message(), errorBody)
                }
            }
        }

        is UnknownHostException,
        is SocketTimeoutException,
        is PortUnreachableException,
        -> CommonError.NoInternetError(this)

        is SQLException -> CommonError.DatabaseError(this)

        is IOException -> CommonError.IOError(this)

        else -> CommonError.UnknownError(cause = this)
    }.also { it.trimStackTrace() }

/**
 * Call form of [CallError.fromCallError] and [Throwable.fromThrowable], as many callers (and
 * `::fromThrowable` references) use them.
 */
@JvmName("fromCallErrorOf")
internal fun fromCallError(callError: CallError): CommonError = callError.fromCallError()

/**
 * The extension Throwable.fromThrowable compiles to a static fromThrowable(Throwable) in the same
 * file class. JvmName gives these wrappers distinct JVM names so the two signatures do not clash.
 */
@JvmName("fromThrowableOf")
internal fun fromThrowable(cause: Throwable): CommonError = cause.fromThrowable()
