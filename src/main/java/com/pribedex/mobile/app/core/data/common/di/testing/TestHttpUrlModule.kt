package com.pribedex.mobile.app.core.data.common.di.testing

import com.pribedex.mobile.app.core.data.common.di.HttpUrlModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Empty replacement for the HTTP URL module in tests.
 */
@TestInstallIn(components = [SingletonComponent::class], replaces = [HttpUrlModule::class])
@Module
class TestHttpUrlModule
