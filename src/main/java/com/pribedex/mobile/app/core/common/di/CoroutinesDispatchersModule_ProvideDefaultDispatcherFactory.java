/*
 * Dagger Factory for the default CoroutineDispatcher; the static provideDefaultDispatcher hands
 * back the DefaultScheduler held in Dispatchers.a after passing it through Preconditions.b.
 */
package com.pribedex.mobile.app.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutinesDispatchersModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    provideDefaultDispatcher(null);
    throw null;
  }

  /**
   * The declared return type is DefaultScheduler rather than CoroutineDispatcher, so callers of
   * this helper keep the concrete scheduler type.
   */
  public static DefaultScheduler provideDefaultDispatcher(CoroutinesDispatchersModule instance) {
    DefaultScheduler defaultScheduler = Dispatchers.a;
    Preconditions.b(defaultScheduler);
    return defaultScheduler;
  }
}
