package com.pribedex.mobile.app.core.data.common.di.testing

import com.pribedex.mobile.app.core.data.common.di.DatabaseModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Empty replacement for the database module in tests.
 */
@TestInstallIn(components = [SingletonComponent::class], replaces = [DatabaseModule::class])
@Module
class TestDatabaseModule
