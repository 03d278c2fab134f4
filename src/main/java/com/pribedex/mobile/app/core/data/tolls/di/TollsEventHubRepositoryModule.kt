/*
 * Empty Hilt module in the singleton component; it declares no bindings.
 */
package com.pribedex.mobile.app.core.data.tolls.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface TollsEventHubRepositoryModule
