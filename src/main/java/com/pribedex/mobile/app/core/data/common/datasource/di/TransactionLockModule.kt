package com.pribedex.mobile.app.core.data.common.datasource.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module for transaction lock bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
object TransactionLockModule
