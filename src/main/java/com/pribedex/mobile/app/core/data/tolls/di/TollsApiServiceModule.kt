package com.pribedex.mobile.app.core.data.tolls.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bindings installed here live in the application-wide singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
class TollsApiServiceModule
