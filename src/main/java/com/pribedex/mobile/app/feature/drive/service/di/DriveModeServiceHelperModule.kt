/*
 * Tells Hilt, in the application-wide singleton component, to supply DriveModeServiceHelper
 * wherever a ServiceHelper<DriveModeService> is requested, so callers depend only on the generic
 * helper type.
 */
package com.pribedex.mobile.app.feature.drive.service.di

import com.pribedex.mobile.app.core.components.service.helper.ServiceHelper
import com.pribedex.mobile.app.feature.drive.service.DriveModeService
import com.pribedex.mobile.app.feature.drive.service.DriveModeServiceHelper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface DriveModeServiceHelperModule {
    @Binds
    fun bindsDriveModeServiceHelper(helper: DriveModeServiceHelper): ServiceHelper<DriveModeService>
}
