/*
 * Runs AuthInterceptor inside a real OkHttp client against a MockWebServer, with a fake
 * SessionRepository whose state flow feeds both the interceptor and GetAccessTokenUseCase. Each
 * test builds a fresh client through call, enqueues server responses, and then checks two things:
 * what reached the server (takeRequest, requestCount) and what the caller got back. Sessions
 * counts clearSession calls and can be made to fail, so the tests can tell whether a 401 signed
 * the user out.
 */
package com.pribedex.mobile.app.core.data.common.network

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.session.SessionRepository
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult
import com.pribedex.mobile.app.core.domain.session.models.Session
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.domain.session.usecases.GetAccessTokenUseCase
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

// Every authenticated REST call: the session's token is sent as a bearer header; a 401 signs the user out.
class AuthInterceptorTest {

    private val server = MockWebServer()
    /**
     * The signed-out state. Sessions starts in it when given no token, and a successful
     * clearSession puts it back.
     */
    private val noSession: Either<SessionError, Session> = SessionError.SessionTspError.left()

    // The session store as the interceptor sees it: a token while signed in, cleared on 401.
    private inner class Sessions(token: String?, private val clearFails: Boolean = false) : SessionRepository {
        // A non-null token becomes a Right Session carrying that token. The other Session fields
        // (random id, current date, TSPProviders.NONE) are not checked by any test.
        val session = MutableStateFlow(token?.let { Session(UUID.randomUUID(), it, Date(), TSPProviders.NONE, null).right() } ?: noSession)
        // Incremented before the failure check, so it also counts clears that fail.
        var cleared = 0
        override suspend fun clearSession(): Either<SessionError, Unit> {
            cleared++
            if (clearFails) return SessionError.SessionCommonError(CommonError.UnknownError()).left()
            session.value = noSession
            return Unit.right()
        }
        // Returns the same flow clearSession writes to, so the interceptor and the token use case
        // both see the sign-out.
        override fun observeSession() = session
        // This and the two overrides below throw if called, so a test fails if the interceptor
        // ever tries to start or restart a session.
        override suspend fun startNewSession(sessionId: String, tspProviders: TSPProviders, clientId: String) = error("unused")
        override suspend fun saveLoginSuccess(success: MSLoginResult.MSLoginSuccess) = error("unused")
        override suspend fun restartSession() = error("unused")
    }

    /**
     * Builds a new client per call, with one Sessions as both repository and token source. It
     * always targets /api/vehicles on the mock server and executes synchronously.
     */
    private fun call(sessions: Sessions, request: Request.Builder = Request.Builder()) =
        OkHttpClient.Builder().addInterceptor(AuthInterceptor(sessions, GetAccessTokenUseCase(sessions))).build()
            .newCall(request.url(server.url("/api/vehicles")).build()).execute()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `the token goes out as a bearer header unless the call asks for no authentication`() {
        server.enqueue(MockResponse())
        server.enqueue(MockResponse())
        call(Sessions("abc"))
        // An Authorization header of "false" marks a call that must go out without the token.
        call(Sessions("abc"), Request.Builder().header("Authorization", "false"))

        // takeRequest returns requests in arrival order, so the first is the call made with the
        // token.
        assertEquals("Bearer abc", server.takeRequest().getHeader("Authorization"))
        assertNull(server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun `a 401 clears the session and the retry without a token fails locally`() {
        // Only one response is enqueued; a requestCount of 1 below shows that the retry after
        // clearing never reached the server.
        server.enqueue(MockResponse().setResponseCode(401))
        val sessions = Sessions("expired")

        val response = call(sessions)

        assertEquals(401, response.code)
        assertEquals(1, sessions.cleared)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun `without a session no call is made, and a failed clear keeps the server's 401`() {
        val signedOut = Sessions(null)
        // With no session the interceptor answers 401 itself, and requestCount 0 shows nothing was
        // sent.
        assertEquals(401, call(signedOut).code)
        assertEquals(0, server.requestCount)

        server.enqueue(MockResponse().setResponseCode(401).setBody("token revoked"))
        val response = call(Sessions("abc", clearFails = true))
        // When clearing fails, the caller gets the server's own 401 with its body intact.
        assertEquals("token revoked", response.body!!.string())
    }

    @Test
    fun `a connection failure reaches the caller as an IOException`() {
        val sessions = Sessions("abc")
        // Starting and then shutting the server gives a URL with nothing listening, so the
        // connection attempt fails.
        server.start()
        val url = server.url("/")
        server.shutdown()
        // The IOException passes through the interceptor rather than being turned into a response.
        assertThrows(java.io.IOException::class.java) {
            OkHttpClient.Builder().addInterceptor(AuthInterceptor(sessions, GetAccessTokenUseCase(sessions))).build()
                .newCall(Request.Builder().url(url).build()).execute()
        }
    }
}
