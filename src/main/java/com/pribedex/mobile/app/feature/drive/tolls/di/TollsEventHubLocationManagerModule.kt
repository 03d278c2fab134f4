/*
 * Tells Hilt that TollsEventHubLocationManager is supplied by DefaultTollsEventHubLocationManager
 * across the singleton component.
 */
package com.pribedex.mobile.app.feature.drive.tolls.di

import com.pribedex.mobile.app.feature.drive.tolls.TollsEventHubLocationManager
import com.pribedex.mobile.app.feature.drive.tolls.DefaultTollsEventHubLocationManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface TollsEventHubLocationManagerModule {
    @Binds
    fun bindTollsEventHubLocationManager(impl: DefaultTollsEventHubLocationManager): TollsEventHubLocationManager
}
