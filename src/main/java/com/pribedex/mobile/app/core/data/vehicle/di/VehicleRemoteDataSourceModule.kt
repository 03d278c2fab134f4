package com.pribedex.mobile.app.core.data.vehicle.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no members, so it adds no bindings; any added here are application-wide.
 */
@Module
@InstallIn(value = [SingletonComponent::class])
interface VehicleRemoteDataSourceModule
