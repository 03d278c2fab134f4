package com.pribedex.mobile.app.core.location.source.gps.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ServiceComponent

/**
 * Declares no bindings. Anything added here lives only as long as one service component.
 */
@Module
@InstallIn(ServiceComponent::class)
interface FusedLocationSourceModule
