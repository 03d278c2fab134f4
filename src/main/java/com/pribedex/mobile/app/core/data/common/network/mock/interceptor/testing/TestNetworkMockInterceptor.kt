/*
 * An interceptor that forwards every request unchanged and returns the chain's response.
 */
package com.pribedex.mobile.app.core.data.common.network.mock.interceptor.testing

import com.pribedex.mobile.app.core.data.common.network.mock.interceptor.NetworkMockInterceptor
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

internal class TestNetworkMockInterceptor @Inject constructor() : NetworkMockInterceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // It does no routing or short-circuit handling, so downstream exceptions reach the caller.
        return chain.proceed(chain.request())
    }
}
