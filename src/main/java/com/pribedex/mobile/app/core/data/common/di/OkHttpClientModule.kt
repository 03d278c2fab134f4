/*
 * Provides the two OkHttp clients injected under @AuthClient and @NoAuthClient, each a singleton
 * built on its own fresh builder with the shared timeouts. The authenticated client is made by
 * calling the no-auth provider directly, with a builder that already holds AuthInterceptor, so
 * both chains match after that first step. DatadogInterceptor is given the hosts that extractHost
 * pulls from three fixed URLs.
 */
package com.pribedex.mobile.app.core.data.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.net.URL
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import com.pribedex.mobile.app.core.data.common.network.mock.interceptor.NetworkMockInterceptor
import com.pribedex.mobile.app.core.data.common.network.PrettyPrintHttpLoggingInterceptor
import com.pribedex.mobile.app.core.data.common.network.NetworkCallTrackerInterceptor
import com.pribedex.mobile.app.core.data.common.network.ExternalInterceptor
import com.pribedex.mobile.app.core.data.common.network.DataUsageInterceptor
import com.pribedex.mobile.app.core.data.common.network.AuthInterceptor
import com.datadog.android.trace.TracingHeaderType
import com.datadog.android.okhttp.DatadogInterceptor
import javax.inject.Singleton
import dagger.Provides

/**
 * Only the two clients are scoped. The builder and DatadogInterceptor are created anew for each
 * client that asks for them, so the clients share neither.
 */
@Module
@InstallIn(SingletonComponent::class)
object OkHttpClientModule {

    /**
     * A new builder on every call, so each client adds its own interceptors without affecting the
     * others.
     */
    @Provides
    fun provideBaseOkHttpClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(120L, TimeUnit.SECONDS)
        .readTimeout(120L, TimeUnit.SECONDS)
        .writeTimeout(30L, TimeUnit.SECONDS)

    /**
     * Hosts are taken from the two API base URLs and the identity URL; each propagates both
     * Datadog and W3C trace context headers.
     */
    @Provides
    fun provideDatadogInterceptor(): DatadogInterceptor = DatadogInterceptor.Builder(
        listOf(
            extractHost("https://mobile-api.vendor.example/"),
            extractHost("https://api.vendor.example/"),
            extractHost("https://identity.vendor.example/tenant.vendor.example/"),
        ).distinct().associateWith { setOf(TracingHeaderType.DATADOG, TracingHeaderType.TRACECONTEXT) },
    ).build()

    @Provides
    @Singleton
    @AuthClient
    fun provideAuthOkHttpClient(
        authInterceptor: AuthInterceptor,
        prettyPrintHttpLoggingInterceptor: PrettyPrintHttpLoggingInterceptor,
        networkMockInterceptor: NetworkMockInterceptor,
        dataUsageInterceptor: DataUsageInterceptor,
        datadogInterceptor: DatadogInterceptor,
        externalInterceptors: Set<@JvmSuppressWildcards ExternalInterceptor>,
        networkCallTrackerInterceptor: NetworkCallTrackerInterceptor,
        okHttpClientBuilder: OkHttpClient.Builder,
    ): OkHttpClient = provideNoAuthOkHttpClient(
        prettyPrintHttpLoggingInterceptor,
        networkMockInterceptor,
        dataUsageInterceptor,
        datadogInterceptor,
        externalInterceptors,
        networkCallTrackerInterceptor,
        okHttpClientBuilder.addInterceptor(authInterceptor),
    )

    /**
     * The chain both clients share; the authenticated client adds AuthInterceptor before it.
     */
    @Provides
    @Singleton
    @NoAuthClient
    fun provideNoAuthOkHttpClient(
        prettyPrintHttpLoggingInterceptor: PrettyPrintHttpLoggingInterceptor,
        networkMockInterceptor: NetworkMockInterceptor,
        dataUsageInterceptor: DataUsageInterceptor,
        datadogInterceptor: DatadogInterceptor,
        externalInterceptors: Set<@JvmSuppressWildcards ExternalInterceptor>,
        networkCallTrackerInterceptor: NetworkCallTrackerInterceptor,
        okHttpClientBuilder: OkHttpClient.Builder,
    ): OkHttpClient = okHttpClientBuilder.apply {
        // Interceptors run in the order added. Logging is outermost: it sees each request before
        // the mock, usage, tracker and Datadog steps, and each response after them.
        addInterceptor(prettyPrintHttpLoggingInterceptor)
        addInterceptor(networkMockInterceptor)
        addInterceptor(dataUsageInterceptor)
        addInterceptor(networkCallTrackerInterceptor)
        addInterceptor(datadogInterceptor)
        // An empty set adds nothing; otherwise these run last, in the set's iteration order.
        externalInterceptors.forEach { addInterceptor(it) }
    }.build()

    /**
     * Returns the host of [url]; if it cannot be parsed as a URL, strips a known
     * scheme prefix and takes everything before the first slash.
     */
    @JvmStatic
    fun extractHost(url: String): String = try {
        URL(url).host
    } catch (e: Exception) {
        url.removePrefix("https://").removePrefix("http://")
            .removePrefix("wss://").removePrefix("ws://")
            .split("/")[0]
    }
}
