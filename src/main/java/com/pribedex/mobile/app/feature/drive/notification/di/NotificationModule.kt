package com.pribedex.mobile.app.feature.drive.notification.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component; declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
interface NotificationModule
