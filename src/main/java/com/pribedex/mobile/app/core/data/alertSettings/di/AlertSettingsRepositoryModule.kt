/*
 * Empty module slot for alert settings repository bindings; the testing module swaps it out.
 */
package com.pribedex.mobile.app.core.data.alertSettings.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface AlertSettingsRepositoryModule {

}
