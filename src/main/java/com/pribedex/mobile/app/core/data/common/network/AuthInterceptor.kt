/*
 * Adds a bearer access token to outgoing requests and retries once after a 401. intercept sends
 * the request through proceed. On a 401 it clears the stored session, and if that succeeds it
 * closes the failed response and sends the request again. proceed reads an Authorization header as
 * a per-request flag, strips it, and fetches the token inside runBlocking, so the OkHttp calling
 * thread blocks on the use case.
 */
package com.pribedex.mobile.app.core.data.common.network

import arrow.core.Either
import com.pribedex.mobile.app.core.domain.session.SessionRepository
import com.pribedex.mobile.app.core.domain.session.usecases.GetAccessTokenUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import javax.inject.Inject

class AuthInterceptor @Inject constructor(
    private val sessionRepository: SessionRepository,
    private val getAccessTokenUseCase: GetAccessTokenUseCase,
) : Interceptor {
    /**
     * A response that is not a 401 passes through untouched. A 401, whether it came from the
     * server or was built locally by proceed, starts the clear-and-retry path.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        proceed(chain).let { response ->
            if (!response.isSuccessful && response.code == 401) {
                // If clearSession returns Left, the original 401 is returned as is. Only a
                // successful clear leads to the single retry.
                when (val clearSessionResult = runBlocking { sessionRepository.clearSession() }) {
                    is Either.Left -> response
                    is Either.Right -> {
                        // Close the 401 response before retrying
                        response.close()
                        // The retry fetches the token again. Its response is returned even if it
                        // is another 401, because there is no further retry.
                        proceed(chain)
                    }
                }
            } else {
                response
            }
        }

    private fun proceed(chain: Interceptor.Chain): Response =
        chain.request().let { request ->
            try {
                // The Authorization header is read as a flag. A missing header, or the value
                // "true" in any case, enables authentication. Any other value, including "false"
                // or a "Bearer ..." string, parses as false and disables it.
                val requireAuthentication = request.headers["Authorization"]?.toBoolean() ?: true
                val requestBuilder = request.newBuilder()
                // The flag header is removed in both branches. A real Authorization header is set
                // below only when a token is attached.
                requestBuilder.removeHeader("Authorization")

                if (requireAuthentication) {
                    val accessToken =
                        runBlocking {
                            // Takes only the first emission of the token flow. A Left or a null
                            // value becomes an empty string.
                            getAccessTokenUseCase.getAccessToken()
                                .first()
                                .getOrNull()
                                ?.value
                                .orEmpty()
                        }
                    // A blank token means no request reaches the network. The locally built 401
                    // below goes back to intercept, which may clear the session and retry once.
                    if (accessToken.isNotBlank()) {
                        requestBuilder.header("Authorization", "Bearer $accessToken")
                        chain.proceed(requestBuilder.build())
                    } else {
                        Response
                            .Builder()
                            .code(401) // Unauthorized
                            .message("Authentication is required but no valid token available")
                            .protocol(Protocol.HTTP_1_1)
                            .request(request)
                            .body("Authentication is required but no valid token available".toResponseBody())
                            .build()
                    }
                } else {
                    chain.proceed(requestBuilder.build())
                }
            } catch (e: IOException) {
                // IO failures, such as no connectivity or timeouts, propagate to the caller.
                throw e
            } catch (e: Exception) {
                // Any other exception is turned into a synthetic 500 response, so callers get a
                // response instead of an exception.
                Response
                    .Builder()
                    .code(500) // Internal Server Error
                    .message(e.message ?: "Internal Server Error")
                    .protocol(Protocol.HTTP_1_1)
                    .request(request)
                    .body("".toResponseBody()) // Empty response body
                    .build()
            }
        }
}
