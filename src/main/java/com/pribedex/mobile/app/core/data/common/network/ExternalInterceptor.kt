package com.pribedex.mobile.app.core.data.common.network

import okhttp3.Interceptor

/**
 * Implementations are plain OkHttp interceptors; the type serves only as a tag for grouping them.
 */
interface ExternalInterceptor : Interceptor {
    // Marker interface for external interceptors
}
