/*
 * Dagger factory that supplies a TestDispatcher; it keeps no fields, so every get() call goes
 * straight to TestCoroutineDispatchersKt.a.
 */
package com.pribedex.mobile.app.core.common.di.testing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.test.TestCoroutineDispatchersKt;
import kotlinx.coroutines.test.TestDispatcher;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TestCoroutinesDispatcherModule_ProvidesTestDispatcherFactory implements Factory<TestDispatcher> {
  @Override
  public TestDispatcher get() {
    // Passes null and 3 to a and hands back its result unchanged.
    return TestCoroutineDispatchersKt.a(null, 3);
  }

  public static final class InstanceHolder {
  }
}
