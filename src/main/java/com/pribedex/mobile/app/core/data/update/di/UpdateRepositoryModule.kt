/*
 * Hilt module installed in the singleton component that declares no bindings.
 */
package com.pribedex.mobile.app.core.data.update.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
internal interface UpdateRepositoryModule
