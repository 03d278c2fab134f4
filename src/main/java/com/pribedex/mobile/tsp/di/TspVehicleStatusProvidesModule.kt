package com.pribedex.mobile.tsp.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Singleton-scoped module with no provider methods, so it supplies no instances.
 */
@InstallIn(SingletonComponent::class)
@Module
class TspVehicleStatusProvidesModule {
}
