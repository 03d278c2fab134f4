package com.pribedex.mobile.app.core.data.tolls.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Bindings installed here share the application-wide singleton lifetime.
 */
@Module
@InstallIn(SingletonComponent::class)
class TollsDaoModule
