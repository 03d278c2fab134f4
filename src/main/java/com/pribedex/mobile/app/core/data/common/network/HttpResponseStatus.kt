/*
 * Maps numeric HTTP status codes to reason phrases and writes both into an OkHttp
 * Response.Builder. HttpResponseStatus pairs a code with a message. Its companion holds one shared
 * instance for each supported code, in the 2xx, 3xx, 4xx and 5xx ranges. applyStatus compares the
 * code with those constants and sets the builder's code and message. A code with no constant is
 * still set, with the message "Unknown Status".
 */
package com.pribedex.mobile.app.core.data.common.network

import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_ACCEPTED
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_BAD_GATEWAY
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_BAD_REQUEST
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_CONFLICT
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_CREATED
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_FORBIDDEN
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_GATEWAY_TIMEOUT
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_GONE
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_HTTP_VERSION_NOT_SUPPORTED
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_INTERNAL_SERVER_ERROR
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_LENGTH_REQUIRED
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_METHOD_NOT_ALLOWED
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_MOVED_PERMANENTLY
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_MULTIPLE_CHOICE
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_NON_AUTHORITATIVE_INFORMATION
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_NOT_ACCEPTABLE
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_NOT_FOUND
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_NOT_IMPLEMENTED
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_NOT_MODIFIED
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_NO_CONTENT
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_OK
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_PARTIAL_CONTENT
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_PAYMENT_REQUIRED
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_PRECONDITION_FAILED
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_PROXY_AUTHENTICATION_REQUIRED
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_REQUEST_ENTITY_TOO_LARGE
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_REQUEST_TIMEOUT
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_REQUEST_URI_TOO_LARGE
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_RESET_CONTENT
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_SEE_OTHER
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_SERVICE_UNAVAILABLE
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_TEMPORARY_REDIRECT
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_UNAUTHORIZED
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_UNSUPPORTED_MEDIA_TYPE
import com.pribedex.mobile.app.core.data.common.network.HttpResponseStatus.Companion.HTTP_RESPONSE_USE_PROXY
import okhttp3.Response

/**
 * As a data class, two instances with the same code and message are equal, and the unknown branch
 * below can build new instances freely. The code is not range-checked here.
 */
internal data class HttpResponseStatus(val code: Int, val message: String) {
    /**
     * These are plain vals, not compile-time constants. They are created once when the companion
     * initializes and shared by every caller. The imports at the top let applyStatus name them
     * without the companion prefix.
     */
    companion object {
        /**
         * Successful responses, 200 through 206 with no gaps: seven constants.
         */
        val HTTP_RESPONSE_OK = HttpResponseStatus(200, "OK")
        val HTTP_RESPONSE_CREATED = HttpResponseStatus(201, "Created")
        val HTTP_RESPONSE_ACCEPTED = HttpResponseStatus(202, "Accepted")
        val HTTP_RESPONSE_NON_AUTHORITATIVE_INFORMATION = HttpResponseStatus(203, "Non-Authoritative Information")
        val HTTP_RESPONSE_NO_CONTENT = HttpResponseStatus(204, "No Content")
        val HTTP_RESPONSE_RESET_CONTENT = HttpResponseStatus(205, "Reset Content")
        val HTTP_RESPONSE_PARTIAL_CONTENT = HttpResponseStatus(206, "Partial Content")

        /**
         * Redirection codes 300 through 305: six constants.
         */
        val HTTP_RESPONSE_MULTIPLE_CHOICE = HttpResponseStatus(300, "Multiple Choice")
        val HTTP_RESPONSE_MOVED_PERMANENTLY = HttpResponseStatus(301, "Moved Permanently")
        val HTTP_RESPONSE_TEMPORARY_REDIRECT = HttpResponseStatus(302, "Temporary Redirect")
        val HTTP_RESPONSE_SEE_OTHER = HttpResponseStatus(303, "See Other")
        val HTTP_RESPONSE_NOT_MODIFIED = HttpResponseStatus(304, "Not Modified")
        val HTTP_RESPONSE_USE_PROXY = HttpResponseStatus(305, "Use Proxy")

        /**
         * Client errors 400 through 415: sixteen constants. Codes above 415, e.g. 429, have no
         * constant and reach the else branch of applyStatus.
         */
        val HTTP_RESPONSE_BAD_REQUEST = HttpResponseStatus(400, "Bad Request")
        val HTTP_RESPONSE_UNAUTHORIZED = HttpResponseStatus(401, "Unauthorized")
        val HTTP_RESPONSE_PAYMENT_REQUIRED = HttpResponseStatus(402, "Payment Required")
        val HTTP_RESPONSE_FORBIDDEN = HttpResponseStatus(403, "Forbidden")
        val HTTP_RESPONSE_NOT_FOUND = HttpResponseStatus(404, "Not Found")
        val HTTP_RESPONSE_METHOD_NOT_ALLOWED = HttpResponseStatus(405, "Method Not Allowed")
        val HTTP_RESPONSE_NOT_ACCEPTABLE = HttpResponseStatus(406, "Not Acceptable")
        val HTTP_RESPONSE_PROXY_AUTHENTICATION_REQUIRED = HttpResponseStatus(407, "Proxy Authentication Required")
        val HTTP_RESPONSE_REQUEST_TIMEOUT = HttpResponseStatus(408, "Request Timeout")
        val HTTP_RESPONSE_CONFLICT = HttpResponseStatus(409, "Conflict")
        val HTTP_RESPONSE_GONE = HttpResponseStatus(410, "Gone")
        val HTTP_RESPONSE_LENGTH_REQUIRED = HttpResponseStatus(411, "Length Required")
        val HTTP_RESPONSE_PRECONDITION_FAILED = HttpResponseStatus(412, "Precondition Failed")
        val HTTP_RESPONSE_REQUEST_ENTITY_TOO_LARGE = HttpResponseStatus(413, "Request Entity Too Large")
        val HTTP_RESPONSE_REQUEST_URI_TOO_LARGE = HttpResponseStatus(414, "Request-URI Too Large")
        val HTTP_RESPONSE_UNSUPPORTED_MEDIA_TYPE = HttpResponseStatus(415, "Unsupported Media Type")


        /**
         * Server errors 500 through 505: six constants. Any other 5xx code, e.g. 507, is treated
         * as unknown.
         */
        val HTTP_RESPONSE_INTERNAL_SERVER_ERROR = HttpResponseStatus(500, "Internal Server Error")
        val HTTP_RESPONSE_NOT_IMPLEMENTED = HttpResponseStatus(501, "Not Implemented")
        val HTTP_RESPONSE_BAD_GATEWAY = HttpResponseStatus(502, "Bad Gateway")
        val HTTP_RESPONSE_SERVICE_UNAVAILABLE = HttpResponseStatus(503, "Service Unavailable")
        val HTTP_RESPONSE_GATEWAY_TIMEOUT = HttpResponseStatus(504, "Gateway Timeout")
        val HTTP_RESPONSE_HTTP_VERSION_NOT_SUPPORTED = HttpResponseStatus(505, "HTTP Version Not Supported")
    }
}

/**
 * Sets the code and message on the receiving builder in place and returns Unit, so it cannot be
 * chained like the builder's own setters; call it before build(). Example: applyStatus(404) sets
 * 404 and "Not Found", while applyStatus(418) sets 418 and "Unknown Status". A negative code is
 * also set as given, and OkHttp's build() rejects a code below zero.
 */
internal fun Response.Builder.applyStatus(code: Int) {
    // The branch conditions are runtime values, not constants, so they are checked one after
    // another from the top. A known code stops at its match; an unknown code is compared against
    // all 35 before reaching else. Each code appears once, so at most one branch matches. The when
    // yields the matching HttpResponseStatus, which let below applies.
    when (code) {
        // Each branch maps a code back to its own constant. Adding a status therefore needs both a
        // constant in the companion and a branch here; a constant without a branch is reported as
        // "Unknown Status".
        HTTP_RESPONSE_OK.code -> HTTP_RESPONSE_OK
        HTTP_RESPONSE_CREATED.code -> HTTP_RESPONSE_CREATED
        HTTP_RESPONSE_ACCEPTED.code -> HTTP_RESPONSE_ACCEPTED
        HTTP_RESPONSE_NON_AUTHORITATIVE_INFORMATION.code -> HTTP_RESPONSE_NON_AUTHORITATIVE_INFORMATION
        HTTP_RESPONSE_NO_CONTENT.code -> HTTP_RESPONSE_NO_CONTENT
        HTTP_RESPONSE_RESET_CONTENT.code -> HTTP_RESPONSE_RESET_CONTENT
        HTTP_RESPONSE_PARTIAL_CONTENT.code -> HTTP_RESPONSE_PARTIAL_CONTENT

        // The redirect branches mirror the 3xx constants one to one.
        HTTP_RESPONSE_MULTIPLE_CHOICE.code -> HTTP_RESPONSE_MULTIPLE_CHOICE
        HTTP_RESPONSE_MOVED_PERMANENTLY.code -> HTTP_RESPONSE_MOVED_PERMANENTLY
        HTTP_RESPONSE_TEMPORARY_REDIRECT.code -> HTTP_RESPONSE_TEMPORARY_REDIRECT
        HTTP_RESPONSE_SEE_OTHER.code -> HTTP_RESPONSE_SEE_OTHER
        HTTP_RESPONSE_NOT_MODIFIED.code -> HTTP_RESPONSE_NOT_MODIFIED
        HTTP_RESPONSE_USE_PROXY.code -> HTTP_RESPONSE_USE_PROXY

        // The client-error branches mirror the sixteen 4xx constants in the same order.
        HTTP_RESPONSE_BAD_REQUEST.code -> HTTP_RESPONSE_BAD_REQUEST
        HTTP_RESPONSE_UNAUTHORIZED.code -> HTTP_RESPONSE_UNAUTHORIZED
        HTTP_RESPONSE_PAYMENT_REQUIRED.code -> HTTP_RESPONSE_PAYMENT_REQUIRED
        HTTP_RESPONSE_FORBIDDEN.code -> HTTP_RESPONSE_FORBIDDEN
        HTTP_RESPONSE_NOT_FOUND.code -> HTTP_RESPONSE_NOT_FOUND
        HTTP_RESPONSE_METHOD_NOT_ALLOWED.code -> HTTP_RESPONSE_METHOD_NOT_ALLOWED
        HTTP_RESPONSE_NOT_ACCEPTABLE.code -> HTTP_RESPONSE_NOT_ACCEPTABLE
        HTTP_RESPONSE_PROXY_AUTHENTICATION_REQUIRED.code -> HTTP_RESPONSE_PROXY_AUTHENTICATION_REQUIRED
        HTTP_RESPONSE_REQUEST_TIMEOUT.code -> HTTP_RESPONSE_REQUEST_TIMEOUT
        HTTP_RESPONSE_CONFLICT.code -> HTTP_RESPONSE_CONFLICT
        HTTP_RESPONSE_GONE.code -> HTTP_RESPONSE_GONE
        HTTP_RESPONSE_LENGTH_REQUIRED.code -> HTTP_RESPONSE_LENGTH_REQUIRED
        HTTP_RESPONSE_PRECONDITION_FAILED.code -> HTTP_RESPONSE_PRECONDITION_FAILED
        HTTP_RESPONSE_REQUEST_ENTITY_TOO_LARGE.code -> HTTP_RESPONSE_REQUEST_ENTITY_TOO_LARGE
        HTTP_RESPONSE_REQUEST_URI_TOO_LARGE.code -> HTTP_RESPONSE_REQUEST_URI_TOO_LARGE
        HTTP_RESPONSE_UNSUPPORTED_MEDIA_TYPE.code -> HTTP_RESPONSE_UNSUPPORTED_MEDIA_TYPE

        // The server-error branches mirror the six 5xx constants. After this group only the else
        // branch remains.
        HTTP_RESPONSE_INTERNAL_SERVER_ERROR.code -> HTTP_RESPONSE_INTERNAL_SERVER_ERROR
        HTTP_RESPONSE_NOT_IMPLEMENTED.code -> HTTP_RESPONSE_NOT_IMPLEMENTED
        HTTP_RESPONSE_BAD_GATEWAY.code -> HTTP_RESPONSE_BAD_GATEWAY
        HTTP_RESPONSE_SERVICE_UNAVAILABLE.code -> HTTP_RESPONSE_SERVICE_UNAVAILABLE
        HTTP_RESPONSE_GATEWAY_TIMEOUT.code -> HTTP_RESPONSE_GATEWAY_TIMEOUT
        HTTP_RESPONSE_HTTP_VERSION_NOT_SUPPORTED.code -> HTTP_RESPONSE_HTTP_VERSION_NOT_SUPPORTED
        else -> HttpResponseStatus(code, "Unknown Status")
    }.let { status ->
        this.code(status.code)
        // OkHttp's builder setters replace any code or message set earlier, so calling applyStatus
        // twice keeps only the second status.
        this.message(status.message)
    }
}
