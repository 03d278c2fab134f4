/*
 * Empty Hilt module interface with no bindings; test builds replace it as a whole.
 */
package com.pribedex.mobile.app.core.data.alertType.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface AlertTypeRepositoryModule
