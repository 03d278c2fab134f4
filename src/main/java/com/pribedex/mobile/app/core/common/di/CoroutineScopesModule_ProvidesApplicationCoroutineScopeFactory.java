/*
 * Dagger Factory for the application CoroutineScope; its static helper joins a job from
 * SupervisorKt.b() with the DefaultScheduler passed in and wraps the combined context as a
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
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoroutineScopesModule_ProvidesApplicationCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    throw null;
  }

  // Scope built from a supervisor job plus the given dispatcher
  public static ContextScope providesApplicationCoroutineScope(
      DefaultScheduler defaultDispatcher) {
    // Because the job is a supervisor, a failing child coroutine does not cancel its siblings, and
    // work launched here runs on the DefaultScheduler argument.
    return CoroutineScopeKt.a(CoroutineContext.Element.DefaultImpls.c((JobSupport) SupervisorKt.b(), defaultDispatcher));
  }
}
