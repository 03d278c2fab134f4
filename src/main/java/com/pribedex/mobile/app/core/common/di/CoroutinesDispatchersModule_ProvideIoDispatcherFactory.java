/*
 * Dagger Factory for the IO CoroutineDispatcher; the static provideIoDispatcher returns
 * DefaultIoScheduler.INSTANCE after passing it through Preconditions.b, typed as a plain
 * CoroutineDispatcher.
 */
package com.pribedex.mobile.app.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutinesDispatchersModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    provideIoDispatcher(null);
    throw null;
  }

  public static CoroutineDispatcher provideIoDispatcher(CoroutinesDispatchersModule instance) {
    DefaultScheduler defaultScheduler = Dispatchers.a;
    // The scheduler is read from the static INSTANCE field, not constructed, so every call hands
    // back that same shared object.
    DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
    Preconditions.b(ioScheduler);
    return ioScheduler;
  }
}
