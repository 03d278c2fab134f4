/*
 * Holds a static provideAuthOkHttpClient that builds the authenticated client in one pass. It adds
 * AuthInterceptor, then the same interceptors in the same order as OkHttpClientModule's shared
 * chain.
 */
package com.pribedex.mobile.app.core.data.common.di

import com.datadog.android.okhttp.DatadogInterceptor
import com.pribedex.mobile.app.core.data.common.network.AuthInterceptor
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
class OkHttpClientModule_ProvideAuthOkHttpClientFactory : Factory<OkHttpClient> {

    override fun get(): OkHttpClient {
        throw NullPointerException()
    }

    companion object {
        /**
         * Client for authenticated API calls.
         */
        @JvmStatic
        fun provideAuthOkHttpClient(
            authInterceptor: AuthInterceptor,
            prettyPrintHttpLoggingInterceptor: PrettyPrintHttpLoggingInterceptor,
            networkMockInterceptor: NetworkMockInterceptor,
            dataUsageInterceptor: DataUsageInterceptor,
            datadogInterceptor: DatadogInterceptor,
            externalInterceptors: Set<ExternalInterceptor>,
            networkCallTrackerInterceptor: NetworkCallTrackerInterceptor,
            okHttpClientBuilder: OkHttpClient.Builder
        ): OkHttpClient {
            // apply mutates the builder passed in, so handing the same builder to another client
            // would carry all these interceptors into it as well.
            return okHttpClientBuilder.apply {
                // Added first and so outermost: it sees each request before the logging
                // interceptor, and each response after every other interceptor.
                addInterceptor(authInterceptor)
                addInterceptor(prettyPrintHttpLoggingInterceptor)
                addInterceptor(networkMockInterceptor)
                addInterceptor(dataUsageInterceptor)
                addInterceptor(networkCallTrackerInterceptor)
                addInterceptor(datadogInterceptor)
                // External interceptors are added last, nearest the network; an empty set adds
                // none.
                externalInterceptors.forEach { addInterceptor(it) }
            }.build()
        }
    }
}
