/*
 * An OkHttp Interceptor subtype with no extra members, which the DI modules bind to concrete
 * implementations.
 */
package com.pribedex.mobile.app.core.data.common.network.mock.interceptor

import okhttp3.Interceptor

interface NetworkMockInterceptor : Interceptor
