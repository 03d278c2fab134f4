/*
 * Records connectivity for each HTTP call passing through the OkHttp chain. A completed exchange
 * marks the tracker connected. An exception is mapped through fromThrowable, and only the IO and
 * no-internet categories mark the tracker disconnected.
 */
package com.pribedex.mobile.app.core.data.common.network

import com.pribedex.mobile.app.core.data.common.mappers.fromThrowable
import com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.NetworkCallTracker
import com.pribedex.mobile.app.core.domain.common.models.CommonError
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

class NetworkCallTrackerInterceptor @Inject constructor(private val networkCallTracker: NetworkCallTracker) : Interceptor {
  @Suppress("SwallowedException")
  override fun intercept(chain: Interceptor.Chain): Response {
    try {
      val response = chain.proceed(chain.request())
      networkCallTracker.setConnected(true)
      return response
    } catch (e: Exception) {
      when (e.fromThrowable()) {
        is CommonError.IOError,
        is CommonError.NoInternetError,
        -> {
          networkCallTracker.setConnected(false)
        }

        else -> Unit
      }
      // The exception is rethrown in every case, so callers still see the original failure.
      throw e
    }
  }
}
