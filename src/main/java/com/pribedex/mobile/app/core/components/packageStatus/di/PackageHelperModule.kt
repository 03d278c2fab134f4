/*
 * Makes PrePassPackageHelper the app-wide PackageHelper in the singleton component; it asks the
 * system package manager.
 */
package com.pribedex.mobile.app.core.components.packageStatus.di

import com.pribedex.mobile.app.core.components.packageStatus.PackageHelper
import com.pribedex.mobile.app.core.components.packageStatus.PrePassPackageHelper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * For testing, replace this module with the {@see TestPackageHelperModule}.
 */
@Module
@InstallIn(SingletonComponent::class)
interface PackageHelperModule {
    /**
     * Tests get NoOpPackageHelper instead, which reports every package as not installed.
     */
    @Binds
    fun bindPackageHelper(helper: PrePassPackageHelper): PackageHelper
}
