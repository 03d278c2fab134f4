package com.pribedex.mobile.app.core.data.logInfo.di.testing

import com.pribedex.mobile.app.core.domain.logInfo.LogInfoRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.testing.TestInstallIn

@TestInstallIn
@Module
class TestLogInfoRepositoryModule {
    @Provides
    fun provideFakeLogInfoRepository(): LogInfoRepository {
        // The empty object compiles only while LogInfoRepository declares no abstract members.
        return object : LogInfoRepository {}
    }
}
