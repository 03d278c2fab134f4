package com.pribedex.mobile.app.core.data.util.network.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the singleton component. It declares no bindings itself.
 */
@Module
@InstallIn(SingletonComponent::class)
public object ConnectivityManagerModule
