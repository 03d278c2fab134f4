/*
 * Implements TSPInterceptorDelegate with empty bodies, so loading changes, processed intents,
 * errors, configuration and pending intents are accepted and ignored.
 */
package com.pribedex.mobile.tsp.models

import android.app.PendingIntent
import android.content.Intent
import com.pribedex.mobile.app.libs.tspinterceptor.TSPInterceptorDelegate
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPConfiguration
import com.pribedex.mobile.app.libs.tspinterceptor.models.TSPError

class TSPDelegate : TSPInterceptorDelegate {

  override fun setLoading(isLoading: Boolean) {
      // Do nothing
  }

  override fun onIntentProcessed(intent: Intent) {
  }

  override fun reportErrors(errors: List<TSPError>) {
  }

  override fun onConfiguration(configuration: TSPConfiguration) {

  }

  override fun onPendingIntent(intent: PendingIntent?) {

  }

    /**
     * The received VIN is dropped here; nothing stores or forwards it.
     */
    override fun onVinReceived(tspVin: String) {

    }
}
