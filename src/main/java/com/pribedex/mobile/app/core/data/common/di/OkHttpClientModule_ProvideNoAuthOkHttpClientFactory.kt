/*
 * Holds a static provideNoAuthOkHttpClient that adds the shared interceptor chain, without
 * AuthInterceptor, to the builder it is given and builds the client.
 */
package com.pribedex.mobile.app.core.data.common.di

import com.datadog.android.okhttp.DatadogInterceptor
import com.pribedex.mobile.app.core.data.common.network.DataUsageInterceptor
import com.pribedex.mobile.app.core.data.common.network.ExternalInterceptor
import com.pribedex.mobile.app.core.data.common.network.NetworkCallTrackerInterceptor
import com.pribedex.mobile.app.core.data.common.network.PrettyPrintHttpLoggingInterceptor
import com.pribedex.mobile.app.core.data.common.network.mock.interceptor.NetworkMockInterceptor
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class OkHttpClientModule_ProvideNoAuthOkHttpClientFactory : Factory<OkHttpClient> {

    override fun get(): OkHttpClient {
        throw NullPointerException()
    }

    companion object {
        /**
         * Client for unauthenticated API calls.
         */
        @JvmStatic
        fun provideNoAuthOkHttpClient(
            prettyPrintHttpLoggingInterceptor: PrettyPrintHttpLoggingInterceptor,
            networkMockInterceptor: NetworkMockInterceptor,
            dataUsageInterceptor: DataUsageInterceptor,
            datadogInterceptor: DatadogInterceptor,
            externalInterceptors: Set<ExternalInterceptor>,
            networkCallTrackerInterceptor: NetworkCallTrackerInterceptor,
            okHttpClientBuilder: OkHttpClient.Builder
        ): OkHttpClient {
            // The builder is changed in place. Each call needs its own builder, as
            // OkHttpClientModule's unscoped builder provider supplies; otherwise interceptors pile
            // up across clients.
            return okHttpClientBuilder.apply {
                // Order matches OkHttpClientModule: logging is outermost, then mock, data usage,
                // call tracker and Datadog, each wrapping the ones added after it.
                addInterceptor(prettyPrintHttpLoggingInterceptor)
                addInterceptor(networkMockInterceptor)
                addInterceptor(dataUsageInterceptor)
                addInterceptor(networkCallTrackerInterceptor)
                addInterceptor(datadogInterceptor)
                // Adds every interceptor in the set in iteration order; an empty set adds nothing.
                externalInterceptors.forEach { addInterceptor(it) }
            }.build()
        }
    }
}
