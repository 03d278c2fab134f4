/*
 * Replaces UpdateDataStoreModule in Hilt tests; it declares no bindings, so the production
 * DataStore is not provided in test builds.
 */
package com.pribedex.mobile.app.core.data.update.di.testing

import com.pribedex.mobile.app.core.data.update.di.UpdateDataStoreModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [UpdateDataStoreModule::class],
)
class TestUpdateDataStoreModule
