/*
 * Hands each call to an HttpLoggingInterceptor that writes through PrettyPrintLogger. At level
 * NONE that interceptor passes requests and responses through without logging anything.
 */
package com.pribedex.mobile.app.core.data.common.network

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import javax.inject.Inject

class PrettyPrintHttpLoggingInterceptor @Inject constructor(
  logger: PrettyPrintLogger,
) : Interceptor {
  private val loggingInterceptor = HttpLoggingInterceptor(logger).apply {
    level = HttpLoggingInterceptor.Level.NONE
  }

  override fun intercept(chain: Interceptor.Chain): Response = loggingInterceptor.intercept(chain)
}
