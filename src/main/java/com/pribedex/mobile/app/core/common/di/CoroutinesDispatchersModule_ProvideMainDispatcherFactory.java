/*
 * Dagger Factory for the main CoroutineDispatcher; the static provideMainDispatcher returns the
 * dispatcher held by MainDispatcherLoader after passing it through Preconditions.b.
 */
package com.pribedex.mobile.app.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutinesDispatchersModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    provideMainDispatcher(null);
    throw null;
  }

  public static CoroutineDispatcher provideMainDispatcher(CoroutinesDispatchersModule instance) {
    DefaultScheduler defaultScheduler = Dispatchers.a;
    // No dispatcher is built here: the value comes from the static MainDispatcherLoader.dispatcher
    // field, and its MainCoroutineDispatcher type is widened to CoroutineDispatcher on return.
    MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
    Preconditions.b(mainDispatcher);
    return mainDispatcher;
  }
}
