package com.pribedex.mobile.app.core.data.user.di.testing

import com.pribedex.mobile.app.core.data.user.di.UserDataStoreModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * A Hilt test module that replaces the production [UserDataStoreModule].
 */
@Module
@TestInstallIn(
    components = [SingletonComponent::class],
    replaces = [UserDataStoreModule::class]
)
/**
 * Provides nothing itself, so any DataStore<ProtoUser> a test injects must come from another
 * module.
 */
class TestUserDataStoreModule
