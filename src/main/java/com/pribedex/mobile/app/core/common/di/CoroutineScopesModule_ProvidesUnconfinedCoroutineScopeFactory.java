/*
 * Dagger Factory for a CoroutineScope on the Unconfined dispatcher; its static helper joins a job
 * from SupervisorKt.b() with the given Unconfined instance and wraps the context as a
 * ContextScope.
 */
package com.pribedex.mobile.app.core.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Unconfined;
import kotlinx.coroutines.internal.ContextScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutineScopesModule_ProvidesUnconfinedCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    throw null;
  }

  // Scope built from a supervisor job plus the unconfined dispatcher
  public static ContextScope providesUnconfinedCoroutineScope(Unconfined unconfinedDispatcher) {
    // The supervisor job keeps one failing child from cancelling the others, while Unconfined lets
    // launched coroutines start in the caller's thread.
    return CoroutineScopeKt.a(CoroutineContext.Element.DefaultImpls.c((JobSupport) SupervisorKt.b(), unconfinedDispatcher));
  }
}
