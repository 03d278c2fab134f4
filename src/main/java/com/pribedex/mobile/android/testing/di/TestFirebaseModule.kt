package com.pribedex.mobile.android.testing.di

import com.pribedex.mobile.android.di.FirebaseModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Test-only DI module.
 *
 * `@TestInstallIn(replaces = [...])` removes the production module from the
 * test component, so its bindings are never instantiated in tests.
 */
@Module
@TestInstallIn(
  components = [SingletonComponent::class],
  replaces = [FirebaseModule::class]
)
/**
 * This module has no bindings. Anything injected from the replaced module has no binding in the
 * test component, so Hilt fails the build unless another test module provides it.
 */
object TestFirebaseModule
