/*
 * In Hilt tests, replaces LogInfoRepositoryModule in the singleton component, so anything
 * injecting LogInfoRepository receives an object that overrides none of its members.
 */
package com.pribedex.mobile.app.core.data.logInfo.di.testing

import com.pribedex.mobile.app.core.domain.logInfo.LogInfoRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn
import com.pribedex.mobile.app.core.data.logInfo.di.LogInfoRepositoryModule

@TestInstallIn(components = [SingletonComponent::class], replaces = [LogInfoRepositoryModule::class])
@Module
class TestLogInfoRepositoryModule {
    @Provides
    fun provideFakeLogInfoRepository(): LogInfoRepository {
        // This compiles only while every LogInfoRepository member has a default body; adding an
        // abstract member to the interface means overriding it here.
        return object : LogInfoRepository {}
    }
}
