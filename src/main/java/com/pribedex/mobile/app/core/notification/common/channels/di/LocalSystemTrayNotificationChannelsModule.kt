/*
 * Declares an empty Hilt module in the singleton component; it contributes no bindings or
 * subcomponents.
 */
package com.pribedex.mobile.app.core.notification.common.channels.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module(subcomponents = [])
class LocalSystemTrayNotificationChannelsModule
