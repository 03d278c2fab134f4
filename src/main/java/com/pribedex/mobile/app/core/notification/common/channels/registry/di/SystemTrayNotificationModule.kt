package com.pribedex.mobile.app.core.notification.common.channels.registry.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings or subcomponents.
 */
@InstallIn(SingletonComponent::class)
@Module(subcomponents = [])
abstract class SystemTrayNotificationModule
