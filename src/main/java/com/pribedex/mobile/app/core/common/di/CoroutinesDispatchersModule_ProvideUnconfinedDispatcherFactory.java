/*
 * Dagger Factory bound to the Unconfined CoroutineDispatcher, exposing get() as the single entry
 * point a component calls for it.
 */
package com.pribedex.mobile.app.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutinesDispatchersModule_ProvideUnconfinedDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    throw null;
  }
}
