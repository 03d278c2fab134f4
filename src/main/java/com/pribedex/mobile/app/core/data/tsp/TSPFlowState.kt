/*
 * Collects the TSP state that the interceptor library reports into one MutableStateFlow of
 * TSPUserState, starting from TSPUserState.DEFAULT. Callers get the shared instance through
 * getInstance and push data through the update methods. Each update method replaces the current
 * value with a copy that changes only its own fields, while observers collect the read-only state
 * view. Error updates also forward every error to analyticsHelper. That helper is a no-op until
 * someone assigns a real one, so error logging depends on that assignment happening before errors
 * arrive.
 */
package com.pribedex.mobile.app.core.data.tsp

import android.app.PendingIntent
import android.util.Log
import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.analytics.helper.NoOpAnalyticsHelper
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import com.pribedex.mobile.app.core.domain.tsp.models.TspAnalyticsError
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfiguration
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPError
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the TSP state reported by the TSP Interceptor library,
 * providing a common interface for data extraction regardless of the provider being used.
 */
public class TSPFlowState {

    /**
     * Every update method writes through update, which reapplies its lambda against the latest
     * value, so writers on different threads do not overwrite each other's fields.
     */
    public val mutableState: MutableStateFlow<TSPUserState> = MutableStateFlow(
        value = TSPUserState.DEFAULT
    )

    /**
     * Returns the same flow object, not a snapshot, so collectors see every write made to
     * mutableState.
     */
    public val state: StateFlow<TSPUserState>
        get() = mutableState

    /**
     * Declared lateinit but set in init, so it is never left uninitialized; assigning another
     * helper later redirects the logging done in updateErrors.
     */
    public lateinit var analyticsHelper: AnalyticsHelper

    public var completionCallback: () -> Unit = { }

    init {
        analyticsHelper = NoOpAnalyticsHelper()
    }

    /**
     * The expiry is kept only when the new VIN equals the stored one, and is otherwise reset to
     * the current time. For example, updating with "A" and then "A" keeps the earlier expiry,
     * while "A" followed by "B" replaces it with a new Date().
     */
    public fun updateVin(vin: String) {
        Log.d(TAG, "onTspVin: $vin")
        mutableState.update {
            it.copy(
                tspVin = vin,
                // Keep the expiration only while the VIN stays the same
                tspTokenExpiresAt = if (vin == state.value.tspVin) {
                    state.value.tspTokenExpiresAt
                } else {
                    Date()
                }
            )
        }
    }

    public fun updateConfiguration(configuration: TSPConfiguration) {
        Log.d(TAG, "onTSPConfiguration: $configuration")
        mutableState.update { it.copy(
            tspConfiguration = configuration) }
    }

    public fun updateReturnIntent(intent: PendingIntent) {
        mutableState.update { it.copy(
            tspReturnIntentPendingIntent = intent) }
    }

    /**
     * Replaces the whole error list rather than appending to it, so an empty list clears the
     * errors and logs nothing. Each error is then logged as TspInterceptorError, with its message
     * wrapped in CommonError.UnknownError.
     */
    public fun updateErrors(errors: List<TSPError>) {
        Log.d(TAG, "onTSPError: $errors")
        mutableState.update { it.copy(
            tspErrors = errors) }
        errors.forEach {
            analyticsHelper.logError(
                TspAnalyticsError.TspInterceptorError,
                CommonError.UnknownError(message = it.message))
        }
    }

    public companion object {
        private var instance: TSPFlowState? = null

        private const val TAG = "TSP_FLOW_STATE"

        /**
         * The instance is created lazily under a lock on the class, so concurrent first calls
         * share one object. The instance is assigned before return and nothing shown sets it back
         * to null, so the !! does not throw.
         */
        @Synchronized
        public fun getInstance(): TSPFlowState {
            synchronized(TSPFlowState::class) {
                if (instance == null) {
                    instance = TSPFlowState()
                }
            }
            return instance!!
        }
    }
}
