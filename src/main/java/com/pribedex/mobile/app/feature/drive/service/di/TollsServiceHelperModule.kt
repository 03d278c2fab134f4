/*
 * Binds TollsServiceHelper as the ServiceHelper<TollsService> in the singleton component;
 * DefaultTollsCoordinator receives this helper to start, stop and observe the tolls service.
 */
package com.pribedex.mobile.app.feature.drive.service.di

import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.feature.drive.service.TollsService
import com.pribedex.mobile.app.feature.drive.service.TollsServiceHelper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface TollsServiceHelperModule {
    @Binds
    fun bindsTollsServiceHelper(helper: TollsServiceHelper): ServiceHelper<TollsService>
}
