package com.pribedex.mobile.app.core.data.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent, so its bindings are available application-wide.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule
