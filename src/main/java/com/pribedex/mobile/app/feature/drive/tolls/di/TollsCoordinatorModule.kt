/*
 * Binds TollsCoordinator to DefaultTollsCoordinator in Hilt's application-wide singleton
 * component, so every injection of the interface is given the default implementation.
 */
package com.pribedex.mobile.app.feature.drive.tolls.di

import com.pribedex.mobile.app.core.domain.tolls.TollsCoordinator
import com.pribedex.mobile.app.feature.drive.tolls.DefaultTollsCoordinator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal interface TollsCoordinatorModule {
    @Binds
    fun bindTollsCoordinator(impl: DefaultTollsCoordinator): TollsCoordinator
}
