package com.pribedex.mobile.app.feature.drive.service.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; it only installs into the singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
interface TollsServiceHelperModule
