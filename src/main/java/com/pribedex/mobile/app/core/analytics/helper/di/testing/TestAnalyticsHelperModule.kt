/*
 * In every Hilt test component, puts NoOpAnalyticsHelper in place of the production
 * AnalyticsHelperModule binding.
 */
package com.pribedex.mobile.app.core.analytics.helper.di.testing

import com.pribedex.mobile.app.core.analytics.helper.AnalyticsHelper
import com.pribedex.mobile.app.core.analytics.helper.NoOpAnalyticsHelper
import com.pribedex.mobile.app.core.analytics.helper.di.AnalyticsHelperModule
import dagger.Binds
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [AnalyticsHelperModule::class],
)
interface TestAnalyticsHelperModule {
    @Binds
    fun bindAnalyticsHelper(helper: NoOpAnalyticsHelper): AnalyticsHelper
}
