/*
 * Immutable snapshot of a user's TSP authentication status, replaced as a whole by copy instead of
 * being mutated. DEFAULT is the empty starting point, and hasTspProvider is derived from the
 * configuration instead of being stored.
 */
package com.pribedex.mobile.app.core.data.tsp

import android.app.PendingIntent
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfiguration
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPError
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPProviders
import java.util.Date

/**
 * Holds information regarding the status of TSP-interconnected authentication
 */
public data class TSPUserState (

    val intentTimeStamp: Date,

    val tspVin: String,

    val tspReturnIntentPendingIntent: PendingIntent?,

    val tspConfiguration: TSPConfiguration,

    val tspToken: TSPToken,

    val tspTokenExpiresAt: Date,

    val tspErrors: List<TSPError>,

    val tspPermissions: List<String>,

    val canStartDriveMode: Boolean,

    val tspUserId: String,

    val isLoading: Boolean
) {

    public companion object {
        /**
         * Both Date() values are captured once, when the companion object initializes. A state
         * reset to DEFAULT later therefore carries that original moment, not the time of the
         * reset.
         */
        public val DEFAULT: TSPUserState = TSPUserState(
            intentTimeStamp = Date(),
            tspVin = "",
            tspReturnIntentPendingIntent = null,
            tspConfiguration = TSPConfiguration(),
            tspToken = TSPToken(""),
            tspTokenExpiresAt = Date(),
            tspErrors = emptyList(),
            tspPermissions = emptyList(),
            canStartDriveMode = false,
            tspUserId = "",
            isLoading = false
        )
    }

    /**
     * Only TSPProviders.NONE counts as having no provider; any other provider value in the
     * configuration makes this true.
     */
    public val hasTspProvider: Boolean
        get() = tspConfiguration.tspProvider != TSPProviders.NONE
}
