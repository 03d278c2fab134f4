/*
 * Swaps the production notification module out of the singleton component in tests and installs
 * one that adds no bindings.
 */
package com.pribedex.mobile.android.testing.di

import com.pribedex.mobile.app.feature.drive.notification.di.NotificationModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

@Module
@TestInstallIn(
  components = [SingletonComponent::class],
  replaces = [NotificationModule::class]
)
object TestNotificationModule {

  // No bindings are needed for tests

}
