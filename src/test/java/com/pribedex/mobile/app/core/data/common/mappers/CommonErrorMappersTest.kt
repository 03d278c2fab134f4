/*
 * Checks fromCallError for each Arrow Retrofit CallError kind, and fromThrowable for Retrofit's
 * HttpException, SQL failures and errors that are already domain errors. An IOException counts as
 * offline only for an unknown host or a socket timeout. Status 401 is singled out from the other
 * HTTP codes. Message and body are kept on every HTTP error.
 */
package com.pribedex.mobile.app.core.data.common.mappers

import arrow.retrofit.adapter.either.networkhandling.HttpError
import arrow.retrofit.adapter.either.networkhandling.IOError
import arrow.retrofit.adapter.either.networkhandling.UnexpectedCallError
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.sql.SQLException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

// Every REST call's failure is turned into a domain error: offline, signed out (401), server error or unknown.
class CommonErrorMappersTest {

    @Test
    fun `call errors map to offline, unauthorized, http and unknown errors`() {
        val timeout = SocketTimeoutException("timeout")
        val reset = IOException("connection reset")
        val parse = IllegalStateException("bad json")
        // Only the classes are compared, because the two UnknownHostException instances are
        // distinct and exceptions have no value equality.
        assertEquals(CommonError.NoInternetError(UnknownHostException("api")).javaClass, fromCallError(IOError(UnknownHostException("api"))).javaClass)
        // Here the same timeout instance is passed through, so the whole error can be compared. A
        // socket timeout is treated as offline.
        assertEquals(CommonError.NoInternetError(timeout), fromCallError(IOError(timeout)))
        // Any other IOException, such as a connection reset, stays a plain IOError.
        assertEquals(CommonError.IOError(reset), fromCallError(IOError(reset)))
        // A 401 carries only its message and body, with no status code.
        assertEquals(CommonError.UnAuthorizedError("Unauthorized", "{}"), fromCallError(HttpError(401, "Unauthorized", "{}")))
        // Every other status keeps its code, message and body, for example 503 "Service
        // Unavailable" "down".
        assertEquals(CommonError.HttpError(503, "Service Unavailable", "down"), fromCallError(HttpError(503, "Service Unavailable", "down")))
        // A failure that isn't an HTTP or IO failure, such as a parse error, becomes UnknownError
        // with the exception kept as its cause.
        assertEquals(CommonError.UnknownError(cause = parse), fromCallError(UnexpectedCallError(parse)))
    }

    @Test
    fun `thrown errors keep the response body and tell database and io failures apart`() {
        // Retrofit's Response.error sets the raw message to "Response.error()", which is why that
        // text is expected in the mapped error.
        val notFound = HttpException(Response.error<Any>(404, """{"error":"no vehicle"}""".toResponseBody()))
        // The error body is read out whole into the mapped error's body.
        assertEquals(CommonError.HttpError(404, "Response.error()", """{"error":"no vehicle"}"""), fromThrowable(notFound))
        // A 401 thrown as HttpException maps the same way as a 401 call error, and an empty body
        // gives an empty string.
        assertEquals(CommonError.UnAuthorizedError("Response.error()", ""), fromThrowable(HttpException(Response.error<Any>(401, "".toResponseBody()))))
        val sql = SQLException("locked")
        // An SQLException is kept apart from IO failures as a DatabaseError.
        assertEquals(CommonError.DatabaseError(sql), fromThrowable(sql))
        val known = CommonError.NoInternetError()
        // assertSame shows that a throwable which is already a CommonError is returned as is, not
        // wrapped again.
        assertSame(known, fromThrowable(known))
    }
}
