package com.pribedex.mobile.app.core.notification.common.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings.
 */
@InstallIn(SingletonComponent::class)
@Module
class NotificationManagerModule
