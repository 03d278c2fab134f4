/*
 * Supplies the system ConnectivityManager to Hilt so it can be injected, for example into the
 * connectivity-based network monitor.
 */
package com.pribedex.mobile.app.core.data.util.network.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import android.net.ConnectivityManager
import android.content.Context
import dagger.Provides

/**
 * Hilt module installed in the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
public object ConnectivityManagerModule {
    /**
     * Looked up from the application context. checkNotNull throws IllegalStateException if the
     * system returns no service, so null is never injected.
     */
    @Provides
    fun provideConnectivityManager(@ApplicationContext context: Context): ConnectivityManager =
        checkNotNull(context.getSystemService(ConnectivityManager::class.java))
}
