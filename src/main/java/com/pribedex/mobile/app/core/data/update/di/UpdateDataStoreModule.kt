package com.pribedex.mobile.app.core.data.update.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Declares no bindings; tests swap it out for TestUpdateDataStoreModule.
 */
@InstallIn(SingletonComponent::class)
@Module
class UpdateDataStoreModule {
}
