package com.pribedex.mobile.app.core.data.common.di.testing

import com.pribedex.mobile.app.core.data.common.di.CacheDatabaseModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Empty replacement for the cache database module in tests.
 */
@TestInstallIn(components = [SingletonComponent::class], replaces = [CacheDatabaseModule::class])
@Module
class TestCacheDatabaseModule
