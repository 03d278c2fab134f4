/*
 * Maps TollsEventHubLocationMonitor to DefaultTollsEventHubLocationMonitor in Hilt's singleton
 * component, so injecting the interface yields that class.
 */
package com.pribedex.mobile.app.feature.drive.tolls.di

import com.pribedex.mobile.app.feature.drive.tolls.TollsEventHubLocationMonitor
import com.pribedex.mobile.app.feature.drive.tolls.DefaultTollsEventHubLocationMonitor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface TollsEventHubLocationMonitorModule {
    /**
     * The parameter type chooses the implementation and the return type names the interface it
     * satisfies.
     */
    @Binds
    fun bindTollsEventHubLocationMonitor(impl: DefaultTollsEventHubLocationMonitor): TollsEventHubLocationMonitor
}
