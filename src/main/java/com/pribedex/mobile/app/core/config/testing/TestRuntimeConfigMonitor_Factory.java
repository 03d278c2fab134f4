/*
 * Dagger factory for TestRuntimeConfigMonitor, which needs no dependencies, so get() can construct
 * one directly.
 */
package com.pribedex.mobile.app.core.config.testing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TestRuntimeConfigMonitor_Factory implements Factory<TestRuntimeConfigMonitor> {
  @Override
  public TestRuntimeConfigMonitor get() {
    // Uses the no-argument constructor, so each call yields a separate instance.
    return new TestRuntimeConfigMonitor();
  }

  public static final class InstanceHolder {
  }
}
