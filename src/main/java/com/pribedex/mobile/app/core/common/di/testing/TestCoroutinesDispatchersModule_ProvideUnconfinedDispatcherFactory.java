/*
 * Dagger factory for the unconfined CoroutineDispatcher binding; it stores no fields, so nothing
 * is shared between calls.
 */
package com.pribedex.mobile.app.core.common.di.testing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TestCoroutinesDispatchersModule_ProvideUnconfinedDispatcherFactory implements Factory<CoroutineDispatcher> {
  /**
   * The one method Dagger invokes when a component needs this binding.
   */
  @Override
  public CoroutineDispatcher get() {
    throw new NullPointerException();
  }
}
