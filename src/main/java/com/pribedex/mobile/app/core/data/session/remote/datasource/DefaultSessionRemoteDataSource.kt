/*
 * Gets fresh remote sessions of two kinds: a B2C session that restores a login and registers the
 * user, and a TSP session that authenticates a VIN with a provider through the API. Both run their
 * work inside concurrentCompute on a per-kind map. That call returns a nested Either, which each
 * method flattens into one SessionError. getSession checks the stored session, then keeps
 * replacing it halfway to each expiration, using the B2C or TSP path according to the stored data.
 * Connectivity waits, retries with exponential backoff, and analytics events wrap every network
 * call.
 */
package com.pribedex.mobile.app.core.data.session.remote.datasource

import arrow.core.Either
import arrow.core.flatten
import arrow.core.right
import arrow.core.raise.either
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.retryStrategy.ExponentialBackoffRetryPolicy
import com.pribedex.mobile.app.core.data.common.analytics.CommonDataAnalyticsProperty
import com.pribedex.mobile.app.core.data.common.mappers.fromCallError
import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.common.remote.RemoteDataSourceUtils
import com.pribedex.mobile.app.core.data.session.local.dtos.LocalSession
import com.pribedex.mobile.app.core.data.session.mappers.toTspProviders
import com.pribedex.mobile.app.core.data.session.remote.APISessionService
import com.pribedex.mobile.app.core.data.session.remote.dtos.APITspInfo
import com.pribedex.mobile.app.core.data.session.remote.dtos.APITspProvidersName
import com.pribedex.mobile.app.core.data.session.remote.dtos.RemoteSession
import com.pribedex.mobile.app.core.data.util.extensions.toErrorMessage
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkConnectivityMonitor
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsError
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsProperty
import com.pribedex.mobile.app.core.domain.session.LoginApplication
import com.pribedex.mobile.app.core.domain.session.models.MSLoginResult
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.domain.vehicle.models.Vin
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import com.pribedex.mobile.app.libs.utility.extensions.ConcurrentDeferred
import com.pribedex.mobile.app.libs.utility.extensions.concurrentCompute
import com.pribedex.mobile.app.libs.utility.eitherFlow
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import javax.inject.Inject
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.ApplicationScope

/**
 * The IO dispatcher is used only for the TSP authenticate call. The application scope is handed to
 * concurrentCompute, so the shared work runs there and not in the caller's coroutine.
 */
internal class DefaultSessionRemoteDataSource @Inject constructor(
    private val loginApplication: LoginApplication,
    private val localSessionValidator: TspLocalSessionValidator,
    private val connectivityMonitor: NetworkConnectivityMonitor,
    private val sessionService: APISessionService,
    private val analyticsHelper: AnalyticsHelper,
    @Dispatcher(PrePassDispatchers.IO) private val dispatcher: CoroutineDispatcher,
    @ApplicationScope private val scope: CoroutineScope,
    private val retryPolicy: ExponentialBackoffRetryPolicy,
) : SessionRemoteDataSource {

    /**
     * Shared TSP session requests, keyed by VIN and TSP provider.
     */
    private val tspSessionCache =
        ConcurrentHashMap<Pair<Vin, TSPProviders>, ConcurrentDeferred<Either<SessionError, RemoteSession.TspSession>>>()

    /**
     * Shared B2C session request.
     */
    private val b2cSessionCache =
        ConcurrentHashMap<Unit, ConcurrentDeferred<Either<SessionError, RemoteSession.MsalSession>>>()

    /**
     * Half of the time left until [expirationDate], never negative.
     */
    fun computeRefreshDelay(expirationDate: Date): Duration {
        // Long division truncates. Example: an expiration 600,001 ms ahead gives 300,000 ms (5
        // minutes). An expiration already past gives a negative value, which is clamped to zero so
        // the refresh happens at once.
        val fractionOfPeriod = (expirationDate.time - System.currentTimeMillis()) / 2
        return (if (fractionOfPeriod < 0) 0L else fractionOfPeriod).milliseconds
    }

    /**
     * A Left from concurrentCompute holds a Throwable, which is mapped through fromThrowable.
     * flatten then merges it with the inner Either, so callers see a single SessionError either
     * way.
     */
    private suspend fun createB2CSession(): Either<SessionError, RemoteSession.MsalSession> =
        b2cSessionCache
            .concurrentCompute(scope) {
                either {
                    // A restoreSession failure becomes SessionMSLoginError, and bind ends the
                    // block before any connectivity wait or registration. Only the head of the
                    // restored value is registered.
                    val user = loginApplication.restoreSession()
                        .mapLeft { SessionError.SessionMSLoginError(it) }
                        .bind()
                        .head

                    // Suspends until the monitor reports internet, so the retry loop below does
                    // not spend attempts while offline.
                    RemoteDataSourceUtils.awaitHasInternet(connectivityMonitor)

                    // registerUser always runs at least once. The attempt count starts at 0 and
                    // goes up only after a failed try that shouldRetry allows.
                    var attempt = 0
                    var response: Either<MSLoginResult.MSLoginError, MSLoginResult.MSLoginSuccess>
                    while (true) {
                        // Each failed attempt logs both an event and an error, so analytics sees
                        // every retry and not just the final one. A null exception message is
                        // logged as an empty string.
                        response = loginApplication.registerUser(user).onLeft { error ->
                            analyticsHelper.logEvent(
                                CommonAnalyticsEvent.AuthenticationTokenError,
                                setOf(
                                    CommonAnalyticsProperty.AuthenticationTokenErrorProperty(
                                        error.exception.message ?: ""
                                    )
                                ),
                            )
                            analyticsHelper.logError(
                                CommonAnalyticsError.AuthenticationTokenError,
                                error.exception,
                            )
                        }
                        // The loop stops on the first Right, or once shouldRetry rejects the
                        // current attempt against the limit of 5.
                        if (!retryPolicy.shouldRetry(attempt, 5) || response !is Either.Left) break
                        attempt += 1
                        // The delay grows with attempt, with 1000 ms as the base and 60,000 ms as
                        // the cap passed to computeDelay.
                        delay(retryPolicy.computeDelay(attempt, 1000L, 60_000L))
                    }
                    // Only the last response is kept. Its error is split so that callers can tell
                    // an expired MSAL grant apart from other login failures.
                    response
                        .mapLeft {
                            if (it is MSLoginResult.MSLoginError.MsalGrantExpired) {
                                SessionError.SessionMsalGrantExpired(it)
                            } else {
                                SessionError.SessionMSLoginError(it)
                            }
                        }
                        .map { RemoteSession.MsalSession(it) }
                        .onRight { session ->
                            analyticsHelper.logEvent(
                                CommonAnalyticsEvent.AuthenticationTokenSuccess,
                                setOf(CommonDataAnalyticsProperty.ExpirationProperty(session.success.expiration)),
                            )
                        }
                        .bind()
                }
            }
            .mapLeft { SessionError.SessionCommonError(fromThrowable(it)) }
            .flatten()

    /**
     * Emits a refreshed session halfway to each expiration for as long as the collector is active.
     */
    override fun getSession(localSession: LocalSession): Flow<Either<SessionError, RemoteSession>> =
        eitherFlow<SessionError, RemoteSession> {
            // The path is picked once from isTsp and stays fixed for the life of the flow.
            val tspSession = localSession.tspSessionData
            val isB2CSession = !tspSession.isTsp
            // A validation Left short-circuits the flow before any delay or network call.
            localSessionValidator.validate(tspSession).bind()
            // The first wait comes from the stored token's expiration, taken as epoch
            // milliseconds. Example: a token expiring in 2 hours triggers the first refresh after
            // 1 hour.
            var expirationDate = Date(localSession.sessionData.token.expiration)
            // The loop checks for cancellation on each pass, and the delay itself can be cancelled
            // too.
            while (currentCoroutineContext().isActive) {
                delay(computeRefreshDelay(expirationDate))
                val session: RemoteSession =
                    if (isB2CSession) {
                        createB2CSession().bind()
                    } else {
                        createTspSession(
                            tspSession.tspVin,
                            tspSession.tspProvider.toTspProviders(),
                            tspSession.tspPackageName,
                        ).bind()
                    }
                // The next wait is half of the time left until this new session's expiration, not
                // the original token's.
                expirationDate = session.expiration
                // If either creation call fails, its bind ends the flow, so one failed refresh
                // stops all later refreshes.
                emit(session.right())
            }
        }

    /**
     * Requests share work by VIN and provider only. packageName is not part of the key, so two
     * calls that differ only in packageName use the same entry.
     */
    override suspend fun createTspSession(
        vin: String,
        provider: TSPProviders,
        packageName: String,
    ): Either<SessionError, RemoteSession.TspSession> =
        tspSessionCache
            .concurrentCompute(scope, Vin(vin) to provider) {
                either {
                    // The connectivity wait happens once before the retries, not before each
                    // attempt.
                    RemoteDataSourceUtils.awaitHasInternet(connectivityMonitor)

                    RemoteDataSourceUtils
                        .apiRetry(retryPolicy) {
                            // Each attempt made by apiRetry runs on the IO dispatcher and logs its
                            // own failure event, which includes the VIN.
                            withContext(dispatcher) {
                                sessionService
                                    .authenticate(
                                        APITspInfo(vin, provider.toApiTspProvidersName(packageName))
                                    )
                                    .onLeft { callError ->
                                        analyticsHelper.logEvent(
                                            CommonAnalyticsEvent.TspVinAuthenticationError,
                                            setOf(
                                                CommonAnalyticsProperty.TspVinAuthenticationErrorProperty(
                                                    callError.toErrorMessage()
                                                ),
                                                CommonAnalyticsProperty.VinProperty(vin),
                                            ),
                                        )
                                        analyticsHelper.logError(CommonAnalyticsError.TspVinAuthenticationError)
                                    }
                            }
                        }
                        .mapLeft { SessionError.SessionCommonError(fromCallError(it)) }
                        .map { token ->
                            RemoteSession.TspSession(vin, provider, packageName, token.accessToken, Date())
                        }
                        .onLeft { error ->
                            val httpError = error.error as? CommonError.HttpError
                            // A 404 also logs VinNotFound. All other errors pass through with no
                            // extra event.
                            if (httpError != null && httpError.code == 404) {
                                analyticsHelper.logEvent(CommonAnalyticsEvent.VinNotFound)
                            }
                        }
                        .onRight { session ->
                            analyticsHelper.logEvent(
                                CommonAnalyticsEvent.TspVinAuthenticationSuccess,
                                setOf(
                                    CommonAnalyticsProperty.VinProperty(vin),
                                    CommonDataAnalyticsProperty.ExpirationProperty(session.expiration),
                                ),
                            )
                        }
                        .bind()
                }
            }
            .mapLeft { SessionError.SessionCommonError(fromThrowable(it)) }
            .flatten()
}

/**
 * The when is an expression over the enum, so it must be exhaustive. A new TSPProviders constant
 * will not compile until a branch is added here.
 */
private fun TSPProviders.toApiTspProvidersName(packageName: String): APITspProvidersName =
    when (this) {
        TSPProviders.SAMSARA -> APITspProvidersName.Samsara
        TSPProviders.OMNITRACS -> APITspProvidersName.Omnitracs
        TSPProviders.OPENCAB -> APITspProvidersName.Opencab
        TSPProviders.ACME_TSP -> APITspProvidersName.AcmeTsp
        TSPProviders.PEDIGREE -> APITspProvidersName.Pedigree
        TSPProviders.PLATFORMSCIENCE -> APITspProvidersName.PlatformScience
        TSPProviders.EROAD -> APITspProvidersName.Eroad
        TSPProviders.WELVAVEX -> APITspProvidersName.Welvavex
        TSPProviders.GEOTAB -> APITspProvidersName.Geotab
        TSPProviders.GENERIC_LAUNCH_INTENT_TSP -> APITspProvidersName.GenericLaunchIntentTsp
        TSPProviders.NONE -> APITspProvidersName.None
        TSPProviders.CVO -> APITspProvidersName.Cvo
        // This is the only provider whose API name includes packageName. Every other branch
        // ignores it.
        TSPProviders.PACKAGE_AUTH_INTEGRATION_TSP -> APITspProvidersName.PackageAuthIntegration(packageName)
    }
