/*
 * An empty Hilt module installed in the singleton component that contributes no bindings.
 */
package com.pribedex.mobile.app.core.data.sites.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface SitesRepositoryModule
