package com.pribedex.mobile.android.testing.di

import com.pribedex.mobile.android.di.DetectorModule
import com.pribedex.mobile.android.di.ExternalLibraryModule
import com.pribedex.mobile.android.di.FirebaseInteropModule
import com.pribedex.mobile.android.di.IntercomModule
import com.pribedex.mobile.android.di.KustomerProviderModule
import dagger.Module
import dagger.hilt.components.SingletonComponent
import dagger.hilt.testing.TestInstallIn

/**
 * Test-only DI module.
 *
 * `@TestInstallIn(replaces = [...])` removes the production modules from the
 * test component, so their bindings are never instantiated in tests.
 */
@Module
@TestInstallIn(
  components = [SingletonComponent::class],
  replaces = [
    // Framework interop
    FirebaseInteropModule::class,

    // External/runtime integrations
    KustomerProviderModule::class,
    DetectorModule::class,
    ExternalLibraryModule::class,
    IntercomModule::class,
  ]
)
/**
 * This module has no bindings. Anything injected from the replaced modules has no binding in the
 * test component, so Hilt fails the build unless another test module provides it.
 */
object TestFirebaseModule
