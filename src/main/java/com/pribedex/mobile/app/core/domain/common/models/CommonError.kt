/*
 * Sealed hierarchy of exceptions, each a data class with its cause or HTTP details, so a when over
 * it can be exhaustive.
 */
package com.pribedex.mobile.app.core.domain.common.models

import java.io.IOException
import java.sql.SQLException

sealed class CommonError(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause) {

    data class NoInternetError(override val cause: Throwable? = null) : CommonError("No Internet Connection", cause)

    data class IOError(override val cause: IOException) : CommonError(cause = cause)

    /**
     * Holds the status code, its reason text and the raw response body.
     */
    data class HttpError(val code: Int, override val message: String, val body: String) : CommonError("HTTP $code $message")

    /**
     * Same shape as HttpError without a code, since the composed text fixes it at 401.
     */
    data class UnAuthorizedError(override val message: String, val body: String) : CommonError("HTTP 401 $message")

    data class DatabaseError(override val cause: SQLException) : CommonError(cause = cause)

    data class UnknownError(override val message: String? = null, override val cause: Throwable? = null) : CommonError(message, cause)
}
