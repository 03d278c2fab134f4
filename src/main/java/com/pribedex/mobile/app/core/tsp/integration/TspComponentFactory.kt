/*
 * Builds one of three components, chosen by kind, when a lazy property in the manager first asks
 * for it. Kind 1 returns the shared flow-state singleton, wired with a completion callback that
 * starts a session and records the result. Kind 2 returns a delegate that writes each interceptor
 * callback into that flow state. Any other kind returns the interceptor, built around the
 * manager's kind-2 delegate. Every path reads state through the manager's getFlowState, so all of
 * them share the kind-1 instance.
 */
package com.pribedex.mobile.app.core.tsp.integration

import android.app.PendingIntent
import android.content.Intent
import android.util.Log
import com.pribedex.mobile.app.core.analytics.events.logLoginResult
import com.pribedex.mobile.app.core.data.tsp.TSPFlowState
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.common.models.analytics.CommonAnalyticsEvent
import com.pribedex.mobile.app.core.domain.session.models.SessionError
import com.pribedex.mobile.app.libs.tspinterceptor.TSPInterceptor
import com.pribedex.mobile.app.libs.tspinterceptor.TSPInterceptorDelegate
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfiguration
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPError
import java.util.Date
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Factory for creating TSP components
 * 
 * Used internally by TspIntegrationManager to create components on-demand.
 */
class TspComponentFactory(private val manager: TspIntegrationManager, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when(kind) {
        1 -> TSPFlowState.getInstance().apply {
            // When triggered, the callback launches on the app scope. It reads the provider, VIN
            // and package name from the current state snapshot, logs Authenticating, starts the
            // session, and then stores any error in the flow state.
            completionCallback = {
                manager.appScope.launch {
                    manager.analyticsHelper.run {
                        // Earlier errors are cleared first, so a retry that succeeds leaves no
                        // stale failure in the state.
                        manager.getFlowState().updateErrors(emptyList())

                        val tspProvider = manager.getFlowState().state.value.tspConfiguration.tspProvider
                        val tspVin = manager.getFlowState().state.value.tspVin
                        val tspPackageName = manager.getFlowState().state.value.tspConfiguration.tspPackageName

                        // Log analytics event when starting authentication
                        logEvent(CommonAnalyticsEvent.Authenticating)

                        val result = manager.startTspSessionUseCase(
                            tspVin,
                            tspProvider,
                            tspPackageName
                        )
                        
                        // A failure maps to exactly one TSPError. A common HTTP error with code
                        // 404 gives VinNotFound; anything else, such as an HTTP 500 or a non-HTTP
                        // error, gives AuthenticationFailed carrying the VIN. That error's message
                        // becomes the failure reason in the login log.
                        result.fold(
                            ifLeft = { sessionError ->
                                val sessionErrors = when {
                                    // Vin not found case
                                    sessionError is SessionError.SessionCommonError && 
                                    sessionError.error is CommonError.HttpError &&
                                      (sessionError.error as CommonError.HttpError).code == 404 -> {
                                        listOf(TSPError.VinNotFound("Vin Could Not Be Found"))
                                    }
                                    // Fallback or authentication error
                                    else -> {
                                        listOf(TSPError.AuthenticationFailed(tspVin))
                                    }
                            }

                                manager.getFlowState().updateErrors(sessionErrors)
                                logLoginResult(false, failureReason = sessionErrors.firstOrNull()?.message)
                            },
                        ifRight = { _ ->
                            // successful
                                logLoginResult(true)
                            }
                        )
                    }
                }
            }
            // The helper is assigned on the shared singleton, so every holder of
            // TSPFlowState.getInstance() sees it.
            analyticsHelper = manager.analyticsHelper
        }

        2 -> object : TSPInterceptorDelegate {
            override fun onVinReceived(tspVin: String) {
                // Each callback only forwards into the flow state, so the delegate itself keeps no
                // state.
                manager.getFlowState().updateVin(tspVin)
            }

            override fun onConfiguration(configuration: TSPConfiguration) {
                manager.getFlowState().updateConfiguration(configuration)
            }

            override fun reportErrors(errors: List<TSPError>) {
                manager.getFlowState().updateErrors(errors)
            }

            override fun setLoading(isLoading: Boolean) {
                val flowState = manager.getFlowState()
                Log.d("TSP_FLOW_STATE", "onTspLoading: $isLoading")
                // Only isLoading changes; the copy keeps every other field of the current state.
                flowState.mutableState.update { it.copy(isLoading = isLoading) }
            }

            override fun onPendingIntent(intent: PendingIntent?) {
                // A null intent is ignored, so the last stored return intent stays in place.
                intent?.let { manager.getFlowState().updateReturnIntent(it) }
            }

            override fun onIntentProcessed(intent: Intent) {
                val flowState = manager.getFlowState()
                Log.d("TSP_FLOW_STATE", "onTspNewIntent: $intent")
                // Only the time the intent was handled is recorded; the intent itself is logged
                // but not stored.
                flowState.mutableState.update { it.copy(intentTimeStamp = Date()) }
            }
        }

        else -> TSPInterceptor(
            delegate = manager.tspDelegateLazy as TSPInterceptorDelegate,
            context = manager.context,
            externalScope = manager.appScope,
            dispatcher = manager.dispatcher
        )
    }

}
