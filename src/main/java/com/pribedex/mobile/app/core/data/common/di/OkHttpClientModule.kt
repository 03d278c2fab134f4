package com.pribedex.mobile.app.core.data.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.net.URL

@Module
@InstallIn(SingletonComponent::class)
object OkHttpClientModule {

    /**
     * Returns the host of [url]; if it cannot be parsed as a URL, strips a known
     * scheme prefix and takes everything before the first slash.
     */
    @JvmStatic
    fun extractHost(url: String): String = try {
        // Throws for strings without a recognised scheme, such as a bare host.
        URL(url).host
    } catch (e: Exception) {
        // Fallback example: "host:8080/v1" gives "host:8080"; the port is kept.
        url.removePrefix("https://").removePrefix("http://")
            .removePrefix("wss://").removePrefix("ws://")
            .split("/")[0]
    }
}
