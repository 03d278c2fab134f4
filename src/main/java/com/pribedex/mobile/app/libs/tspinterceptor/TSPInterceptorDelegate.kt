/*
 * Callbacks through which TSPInterceptor reports a configuration, a VIN ("" when none), a pending
 * intent, the loading state and errors; onIntentProcessed marks the end of each handled intent.
 */
package com.pribedex.mobile.app.libs.tspinterceptor

import android.app.PendingIntent
import android.content.Intent
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfiguration
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPError

interface TSPInterceptorDelegate {
    fun onConfiguration(configuration: TSPConfiguration)
    fun onVinReceived(vin: String)
    fun onPendingIntent(pendingIntent: PendingIntent?)
    fun onIntentProcessed(intent: Intent)
    fun setLoading(isLoading: Boolean)
    fun reportErrors(errors: List<TSPError>)
}
