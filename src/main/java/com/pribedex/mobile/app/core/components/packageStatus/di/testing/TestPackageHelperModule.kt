package com.pribedex.mobile.app.core.components.packageStatus.di.testing

import com.pribedex.mobile.app.core.components.packageStatus.NoOpPackageHelper
import com.pribedex.mobile.app.core.components.packageStatus.PackageHelper
import com.pribedex.mobile.app.core.components.packageStatus.di.PackageHelperModule
import dagger.Binds
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * A test module which replaces the {@see PackageHelperModule}.
 */
@Module
@TestInstallIn(components = [
    SingletonComponent::class,
], replaces = [
    PackageHelperModule::class,
])
/**
 * For tests, Hilt installs this module in SingletonComponent and drops PackageHelperModule.
 */
interface TestPackageHelperModule {
    @Binds
    fun bindPackageHelper(helper: NoOpPackageHelper): PackageHelper
}
