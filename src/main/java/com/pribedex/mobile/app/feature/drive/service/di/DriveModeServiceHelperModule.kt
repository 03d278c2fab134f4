package com.pribedex.mobile.app.feature.drive.service.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings itself; TestDriveModeServiceHelperModule replaces it in Hilt tests.
 */
@Module
@InstallIn(SingletonComponent::class)
interface DriveModeServiceHelperModule
