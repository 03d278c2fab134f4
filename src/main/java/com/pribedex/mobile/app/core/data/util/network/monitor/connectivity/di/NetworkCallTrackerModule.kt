package com.pribedex.mobile.app.core.data.util.network.monitor.connectivity.di

import dagger.Module
import dagger.hilt.InstallIn

/**
 * An interface module can hold only abstract bindings, and none are declared here.
 */
@Module
@InstallIn
interface NetworkCallTrackerModule {
}
