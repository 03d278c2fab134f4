package com.pribedex.mobile.app.core.components.packageStatus.di.testing

import com.pribedex.mobile.app.core.components.packageStatus.di.PackageHelperModule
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
 * For tests, Hilt installs this empty module in SingletonComponent and drops PackageHelperModule.
 */
interface TestPackageHelperModule {

}
