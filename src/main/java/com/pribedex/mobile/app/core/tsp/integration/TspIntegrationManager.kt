package com.pribedex.mobile.app.core.tsp.integration

import android.content.Context
import android.util.Log
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.common.di.ApplicationScope
import com.pribedex.mobile.app.core.common.di.Dispatcher
import com.pribedex.mobile.app.core.common.di.PrePassDispatchers
import com.pribedex.mobile.app.core.components.packageStatus.PackageHelper
import com.pribedex.mobile.app.core.data.tsp.TSPFlowState
import com.pribedex.mobile.app.core.data.tsp.TSPToken
import com.pribedex.mobile.app.core.data.tsp.TSPUserState
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.core.domain.session.usecases.GetCurrentSessionUseCase
import com.pribedex.mobile.app.core.domain.session.usecases.StartTspSessionUseCase
import com.pribedex.mobile.app.libs.tspinterceptor.TSPInterceptor
import com.pribedex.mobile.app.libs.tspinterceptor.omnitracts.OmnitracsIpcTelemetry
import com.pribedex.mobile.app.libs.utility.extensions.mapStateWhileSubscribed
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Simple TSP Integration Manager
 * 
 * Responsibilities:
 * 1. Establish event bridges on initialization
 * 2. Provide getter methods for accessing TSP components
 * 
 * This singleton is created once by Hilt and shared across the entire app.
 */
@Singleton
class TspIntegrationManager @Inject constructor(
    @param:ApplicationContext val context: Context,
    @ApplicationScope val appScope: CoroutineScope,
    @Dispatcher(PrePassDispatchers.IO) val dispatcher: CoroutineDispatcher,
    val analyticsHelper: AnalyticsHelper,
    val startTspSessionUseCase: StartTspSessionUseCase,
    val packageHelper: PackageHelper,
    private val currentSessionUseCase: GetCurrentSessionUseCase
) {

    // Lazy initialization - only create when actually needed
    private val flowStateLazy by lazy(TspComponentFactory(this, 1))
    /**
     * Internal rather than private because the factory's interceptor branch reads it to get the
     * delegate. Creating the interceptor therefore also creates the delegate.
     */
    internal val tspDelegateLazy by lazy(TspComponentFactory(this, 2))
    private val tspInterceptorLazy by lazy(TspComponentFactory(this, 3))

    /** UNKNOWN without a TSP provider, BOUND while its app is installed, NOT_FOUND when it is missing. */
    val integrationState by lazy {
        TSPIntegrationState(getFlowState().state.mapStateWhileSubscribed(appScope) {
            when {
                !it.hasTspProvider -> TSPIntegrationStatus.UNKNOWN
                packageHelper.isInstalled(it.tspConfiguration.tspPackageName) -> TSPIntegrationStatus.BOUND
                else -> TSPIntegrationStatus.NOT_FOUND
            }
        })
    }

    init {
        // Start async event listener and bridge Either -> TSP side effects
        appScope.launch {
            // Collects for as long as appScope is active, so this coroutine never finishes on its
            // own. Errors other than SessionMSLoginError leave the TSP state untouched.
            currentSessionUseCase.sessionRepository.observeSession().collect { result ->
                result.fold(
                    ifLeft = { error ->
                        val token = getFlowState().state.value.tspToken
                        // Only clear if this was an MS login error and there's an existing token
                        if (error is SessionError.SessionMSLoginError && 
                            token.accessToken.isNotEmpty() && 
                            getFlowState().state.value.hasTspProvider) {
                            val flowState = getFlowState()
                            Log.d("TSP_FLOW_STATE", "Clear TSPUserState")
                            // Resets the whole user state, not just the token. This runs only when
                            // a non-empty token and a TSP provider were both present.
                            flowState.mutableState.update { TSPUserState.DEFAULT }
                        }
                    },
                    ifRight = { session ->
                        if (session.hasTspProvider()) {
                            // A fresh token is built each time. Sessions without a TSP provider
                            // leave the existing token and expiration as they were.
                            val token = TSPToken()
                            token.accessToken = session.accessToken

                            // Access token expiration
                            val accessTokenExpiresAt = session.accessTokenExpirationDate

                            getFlowState().mutableState.update {
                                it.copy(tspToken = token, tspTokenExpiresAt = accessTokenExpiresAt)
                            }
                        }
                    }
                )
            }
        }
        // Bridge TSP IPC telemetry to analytics directly (compose logger)
        val logger = OmnitracsIpcAnalyticsLogger(this)
        // The sink is set before the buffer is drained. The copy and clear happen together under
        // the telemetry lock, while the drained payloads are logged outside it.
        OmnitracsIpcTelemetry.sink = logger
        // Flush any buffered telemetry captured before sink registration
        val buffered = synchronized(OmnitracsIpcTelemetry.lock) {
            val buffer = OmnitracsIpcTelemetry.buffer
            val drained = buffer.toList()
            buffer.clear()
            drained
        }
        buffered.forEach { payload ->
            logger.invoke(payload)
        }
    }

    /**
     * Get TSP Flow State component
     */
    fun getFlowState(): TSPFlowState {
        // The cast holds because kind 1 always yields TSPFlowState.getInstance().
        return flowStateLazy as TSPFlowState
    }

    /**
     * Get TSP Interceptor component
     */
    fun getTspInterceptor(): TSPInterceptor {
        // Any kind other than 1 or 2 builds the TSPInterceptor, so kind 3 lands here.
        return tspInterceptorLazy as TSPInterceptor
    }

    companion object
}
