// Stand-in for io.arrow-kt:arrow-core-retrofit (served on no registry): the error model of its Either call adapter,
// with the members the app uses.
package arrow.retrofit.adapter.either.networkhandling

import java.io.IOException

sealed interface CallError

/** The server answered with a status outside 2xx. */
data class HttpError(val code: Int, val message: String, val body: String) : CallError

/** The call failed on the way: no connection, timeout, broken stream. */
data class IOError(val cause: IOException) : CallError

/** Anything else, e.g. a body that could not be read as the expected type. */
data class UnexpectedCallError(val cause: Throwable) : CallError
