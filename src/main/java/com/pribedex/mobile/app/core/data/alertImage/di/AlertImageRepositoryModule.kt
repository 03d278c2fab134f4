/*
 * Empty Hilt module in the singleton component that test builds replace.
 */
package com.pribedex.mobile.app.core.data.alertImage.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface AlertImageRepositoryModule
